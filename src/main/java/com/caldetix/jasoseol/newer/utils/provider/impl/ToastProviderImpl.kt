/*
 * Shows short pop-up messages, either as a plain system toast or as a custom card view inflated
 * from SimpleCardBinding and placed at a bottom offset. The public methods all delegate to one of
 * two private builders. Both builders keep the last toast in a single field, which lets a newer
 * message cancel the one still on screen. The plain path always cancels the previous toast, while
 * the card path cancels it only when the caller asks.
 */
package com.caldetix.jasoseol.newer.utils.provider.impl

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import app.databinding.SimpleCardBinding

class ToastProviderImpl(
    private val context: Context,
) : ToastPresenter {
    @Volatile
    private var currentToast: Toast? = null

    /**
     * Builds the card-style toast: it inflates the layout, fills and aligns its text, anchors the
     * toast at the bottom with a pixel offset, and then shows it.
     */
    private fun showToast(
        @StringRes resId: Int?,
        message: String?,
        @DimenRes bottomOffsetId: Int,
        isDurationShort: Boolean,
        contentGravityInt: Int,
        shouldCancelWhenNextOneComing: Boolean,
    ) {
        val binding = SimpleCardBinding.inflate(LayoutInflater.from(context))
        // A string resource takes priority over the raw message. If both are null, the text the
        // layout was inflated with is left unchanged.
        if (resId != null) {
            binding.titleText.setText(resId)
        } else if (message != null) {
            binding.titleText.setText(message)
        }
        binding.titleText.gravity = contentGravityInt

        // 이전 토스트가 남아있다면 취소
        if (shouldCancelWhenNextOneComing) {
            currentToast?.cancel()
        }

        currentToast =
            Toast(context).apply {
                view = binding.root
                // The resource is converted to pixels, so the card sits that far above the bottom
                // edge, with no horizontal shift.
                setGravity(
                    Gravity.BOTTOM,
                    0,
                    context.resources.getDimensionPixelSize(bottomOffsetId),
                )
                duration = if (isDurationShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
            }
        currentToast?.show()
    }

    /**
     * Builds the standard system toast. It always cancels the previous toast first, so only the
     * newest plain message stays visible.
     */
    private fun showToastMessage(
        @StringRes resId: Int?,
        message: String?,
        isDurationShort: Boolean,
    ) {
        currentToast?.cancel()
        currentToast =
            if (resId != null) {
                Toast.makeText(
                    context,
                    resId,
                    if (isDurationShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG,
                )
            } else {
                Toast.makeText(
                    context,
                    message,
                    if (isDurationShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG,
                )
            }
        currentToast?.show()
    }

    /**
     * Plain messages always use the short duration.
     */
    override fun showMessage(
        @StringRes resId: Int?,
        message: String?,
    ) {
        showToastMessage(resId, message, true)
    }

    /**
     * Shows a short-duration card whose text alignment comes from the caller.
     */
    override fun showMessageWithGravity(
        @StringRes resId: Int?,
        message: String?,
        @DimenRes bottomOffsetId: Int,
        contentGravityInt: Int,
        shouldCancelWhenNextOneComing: Boolean,
    ) {
        showToast(
            resId,
            message,
            bottomOffsetId,
            true,
            contentGravityInt,
            shouldCancelWhenNextOneComing,
        )
    }

    /**
     * Shows a long-duration card with its text aligned to the top-start corner.
     */
    override fun showMessageWithOffset(
        @StringRes resId: Int?,
        message: String?,
        @DimenRes bottomOffsetId: Int,
        shouldCancelWhenNextOneComing: Boolean,
    ) {
        showToast(
            resId,
            message,
            bottomOffsetId,
            false,
            Gravity.START or Gravity.TOP,
            shouldCancelWhenNextOneComing,
        )
    }
}
