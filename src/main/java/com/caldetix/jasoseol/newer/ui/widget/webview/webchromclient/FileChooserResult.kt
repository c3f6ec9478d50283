/*
 * Turns a picker's returned intent into one of three outcomes: a single URI kept with the raw
 * result code and intent, a list of URIs read from clip data, or Cancelled.
 */
package com.caldetix.jasoseol.newer.ui.widget.webview.webchromclient

import android.content.Intent
import android.net.Uri

sealed interface FileChooserResult {
    companion object {

        fun fromActivityResult(resultCode: Int, data: Intent?): FileChooserResult = when {
            data == null -> Cancelled

            else -> {
                val uri = data.data
                val list = data.clipData?.run {
                    // An empty ClipData gives an empty list, which still yields Files rather than
                    // Cancelled.
                    val indexList = 0 until itemCount
                    indexList.map { idx -> getItemAt(idx).uri }
                }
                when {
                    // data.data wins over clip data: when both are set, File is chosen and the
                    // clip items are ignored.
                    uri != null -> File(
                        resultCode = resultCode,
                        data = data,
                        uri = uri
                    )
                    list != null -> Files(list)
                    else -> Cancelled
                }
            }
        }
    }

    data class File(
        val resultCode: Int,
        val data: Intent,
        val uri: Uri
    ) : FileChooserResult

    data class Files(val list: List<Uri>) : FileChooserResult

    object Cancelled : FileChooserResult
}
