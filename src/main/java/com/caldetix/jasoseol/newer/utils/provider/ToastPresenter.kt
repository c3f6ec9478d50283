package com.caldetix.jasoseol.newer.utils.provider

import android.view.Gravity
import androidx.annotation.StringRes

/**
 * Overriding functions cannot redeclare these defaults, so every implementation gets the offsets
 * and gravity given here. Both resId and message are optional, and which one is used when both or
 * neither is passed depends on the implementation.
 */
interface ToastPresenter {
    /**
     * Shows a message given as a string resource or as text.
     *
     * @param resId Optional string resource id of the message.
     * @param message Optional message text.
     */
    fun showMessage(
        @StringRes resId: Int? = null,
        message: String? = null
    )

    /**
     * Shows a message with a bottom offset.
     *
     * @param resId Optional string resource id of the message.
     * @param message Optional message text.
     * @param bottomOffsetId Dimension resource of the bottom offset.
     * @param shouldCancelWhenNextOneComing Whether the message is cancelled when the next one comes.
     */
    fun showMessageWithOffset(
        @StringRes resId: Int? = null,
        message: String? = null,
        bottomOffsetId: Int = com.caldetix.jasoseol.R.dimen.bubble_toast_bottom_offset,
        shouldCancelWhenNextOneComing: Boolean = true
    )

    /**
     * Shows a message with a bottom offset and a content gravity.
     *
     * @param resId Optional string resource id of the message.
     * @param message Optional message text.
     * @param bottomOffsetId Dimension resource of the bottom offset.
     * @param contentGravityInt Gravity flags of the content.
     * @param shouldCancelWhenNextOneComing Whether the message is cancelled when the next one comes.
     */
    fun showMessageWithGravity(
        @StringRes resId: Int? = null,
        message: String? = null,
        bottomOffsetId: Int = com.caldetix.jasoseol.R.dimen.bubble_toast_bottom_offset,
        contentGravityInt: Int = Gravity.TOP or Gravity.START,
        shouldCancelWhenNextOneComing: Boolean = true
    )
}
