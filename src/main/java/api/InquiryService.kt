package api

import android.net.Uri
import okhttp3.B_2
import s9.t_2
import java.io.IOException

interface InquiryService {

    /**
     * Java callers must handle IOException; Kotlin callers are not forced to.
     */
    @Throws(IOException::class)
    fun sendInquiry(category: String, ecId: Int?, fromMail: String, content: String, videos: List<Uri>, images: List<Uri>): t_2<B_2>
}
