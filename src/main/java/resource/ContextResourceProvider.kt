/*
 * Answers resource, color, drawable and file-size formatting requests by delegating to the wrapped
 * Context. Callers can therefore use them without holding a Context themselves.
 */
package resource

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import androidx.core.content.ContextCompat

class ContextResourceProvider(private val context: Context) : ResourceProvider {
    override fun getString(resId: Int): String {
        return context.getString(resId)
    }

    override fun getQuantityString(resId: Int, quantity: Int): String {
        // Passes quantity as the single format argument to getString rather than choosing a plural
        // form.
        return context.getString(resId, quantity)
    }

    override fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        return context.resources.getString(resId, *formatArgs)
    }

    override fun getStringArray(resId: Int): Array<String> {
        return context.resources.getStringArray(resId)
    }

    override fun getDrawable(resId: Int): Drawable {
        // The non-null assertion turns a null drawable into a NullPointerException, so callers
        // receive either a Drawable or an exception.
        return ContextCompat.getDrawable(context, resId)!!
    }

    override fun getColor(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    override fun getContext(): Context {
        return context
    }

    override fun getContentResolver2(): ContentResolver {
        return context.contentResolver
    }

    override fun formatFileSize2(fileSize: Long): String {
        // Produces a human-readable size string using the Context's locale.
        return Formatter.formatFileSize(context, fileSize)
    }
}
