/*
 * Helper functions for Android screens and data. They delete temporary media on the IO dispatcher,
 * read a whole stream into bytes, format dates in the Korean locale, measure the window's usable
 * size and hide the soft keyboard. No function shares state with another, so they can be called in
 * any order.
 */
package com.caldetix.jasoseol.core.android

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleCoroutineScope
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Deletes temporary media files ("photo_", ".jpg", ".mp4" in the name) off the main thread,
 * walking into directories recursively.
 */
fun LifecycleCoroutineScope.deleteTempMedia(fileOrDirectory: File) {
    // The work runs in a coroutine of the caller's lifecycle scope, so it is cancelled with that
    // scope.
    launch {
        withContext(Dispatchers.IO) {
            when {
                fileOrDirectory.isFile -> {
                    var name = fileOrDirectory.name
                    if (!fileOrDirectory.exists()) return@withContext
                    // Names are matched anywhere, not only as prefix or suffix, so "a.jpg.bak" is
                    // deleted too.
                    if (name.contains("photo_") || name.contains(".jpg") || name.contains(".mp4")) {
                        fileOrDirectory.delete()
                    }
                }
                fileOrDirectory.isDirectory -> {
                    fileOrDirectory.listFiles().forEach {
                        // This resolves to the outer scope's extension, so each child launches its
                        // own coroutine and the children are handled in parallel rather than in
                        // order.
                        deleteTempMedia(it)
                    }
                }
            }
        }
    }
}

/**
 * Reads until end of stream and returns every byte read. The stream is left open, so closing it is
 * the caller's job.
 */
fun readBytes(inputStream: InputStream): ByteArray {
    val buf = ByteArrayOutputStream()
    // A zero-length buffer would make read() return 0 forever
    val bytes = ByteArray(maxOf(inputStream.available(), DEFAULT_BUFFER_SIZE))
    var len: Int

    while (true) {
        // A read may fill only part of the buffer, so just len bytes are copied each time.
        len = inputStream.read(bytes)
        if (len == -1) break
        buf.write(bytes, 0, len)
    }

    return buf.toByteArray()
}

/**
 * Formats the current date with [dateFormat] in the Korean locale,
 * moved back by [year] years when given.
 */
fun formatDate(dateFormat: String, year: Int? = null): String {
    // A new Calendar and formatter are made on each call, so no formatter state is shared between
    // threads. Example: year = 2 gives today's date two years back, and a null year leaves the
    // date unchanged.
    return Calendar.getInstance()
        .apply { year?.let { add(Calendar.YEAR, -it) } }
        .let {
            SimpleDateFormat(dateFormat, Locale.KOREA).format(it.time)
        }
}

/** Formats [date] with [dateFormat] in the Korean locale. */
fun formatDate(date: java.util.Date, dateFormat: String): String =
    SimpleDateFormat(dateFormat, Locale.KOREA).format(date)

@Suppress("DEPRECATION")
val Activity.usableScreenHeight: Int
    get() {
        // On API 30 and later, the system bar insets are subtracted from the window bounds.
        // Example: bounds height 2400, top 80, bottom 48 gives 2272. Older versions return the
        // display metrics height as reported.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.bottom - insets.top
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

@Suppress("DEPRECATION")
val Activity.usableScreenWidth: Int
    get() {
        // Here left and right insets are subtracted, which matters when a navigation bar sits at
        // the side in landscape.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

/**
 * Uses the decor view's window token. If the service is not an InputMethodManager, nothing
 * happens.
 */
fun hideKeyboard(activity: Activity) {
    (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}
