/*
 * Declares sending an inquiry with video and image Uris, emitting the raw ResponseBody; it may
 * throw IOException.
 */
package api

import android.net.Uri
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single
import java.io.IOException

interface InquiryService {

    @Throws(IOException::class)
    fun sendInquiry(category: String, ecId: Int?, fromMail: String, content: String, videos: List<Uri>, images: List<Uri>): Single<ResponseBody>
}
