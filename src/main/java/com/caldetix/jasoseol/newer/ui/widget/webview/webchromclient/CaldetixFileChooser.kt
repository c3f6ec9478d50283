/*
 * Opens the system document picker for a WebView file input and hands the picked URIs back to the
 * page's callback. show builds a chooser intent from the params, starts it through Navigator and
 * takes the first result; FileChooserResult sorts the returned intent into one file, several files
 * or none, and each picked URI gets a persistable read grant before delivery. Subscriptions
 * collect in disposables until dispose, after which the CompositeDisposable disposes any later
 * addition at once.
 */
package com.caldetix.jasoseol.newer.ui.widget.webview.webchromclient

import logging.Logger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import app.navigation.Navigator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

class CaldetixFileChooser(private val context: Context) {
    private val disposables = CompositeDisposable()

    private fun createIntent(fileChooserParams: FileChooserParams?): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        // Multiple selection is asked for only when the page's input requests MODE_OPEN_MULTIPLE;
        // null params fall back to single selection.
        if (fileChooserParams != null && fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        return Intent.createChooser(intent, "첨부파일 선택")
    }

    private fun persistUriPermission(uri: Uri) {
        // Keeps read access to the picked URI beyond this session, as documents opened through
        // ACTION_OPEN_DOCUMENT can offer.
        context.contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    fun dispose() {
        disposables.dispose()
    }

    fun show(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?) {
        val intent = createIntent(fileChooserParams)

        // take(1) ends the subscription after the first result, so the page's callback is answered
        // at most once per show.
        disposables += Navigator
            .startActivityForResult(context, intent)
            .take(1)
            .subscribeBy(
                onError = Logger::logException,
                onNext = {
                    if (it.resultCode == Activity.RESULT_OK) {
                        // An OK result with neither data nor clip data still lands in Cancelled
                        // and answers null.
                        when (val result = FileChooserResult.fromActivityResult(it.resultCode, it.data)) {
                            FileChooserResult.Cancelled -> {
                                filePathCallback?.onReceiveValue(null)
                            }

                            is FileChooserResult.File -> {
                                persistUriPermission(result.uri)

                                filePathCallback?.onReceiveValue(
                                    FileChooserParams.parseResult(result.resultCode, result.data)
                                )
                            }

                            is FileChooserResult.Files -> {
                                result.list.forEach(::persistUriPermission)

                                filePathCallback?.onReceiveValue(result.list.toTypedArray())
                            }
                        }
                    } else {
                        // Any result code other than RESULT_OK tells the page that nothing was
                        // chosen.
                        filePathCallback?.onReceiveValue(null)
                    }
                }
            )
    }

    companion object
}
