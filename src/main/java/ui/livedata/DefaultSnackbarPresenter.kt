/*
 * Shows a custom action snackbar. showActionSnackbar passes its arguments to buildSnackbar, which
 * wraps a transparent Snackbar around an inflated item_snackbar_action layout and sets that
 * layout's text and button label from string resources. Touches on the snackbar container are
 * consumed, and tapping the button runs the caller's callback and then dismisses the snackbar.
 */
package ui.livedata

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.google.android.material.snackbar.Snackbar

class DefaultSnackbarPresenter : SnackbarPresenter {

    @SuppressLint("ClickableViewAccessibility")
    private fun buildSnackbar(
        context: Context?,
        view: View?,
        message: Int,
        buttonMessage: Int,
        anchorView: View?,
        onClick: (View) -> Unit
    ) {
        // With a context, the activity's content view is used instead of the given view
        val contentView: View =
            if (context != null) DisplayUtils.getActivity(context).findViewById<View>(android.R.id.content)
            else view ?: throw IllegalStateException("Illegal State")
        // Duration in milliseconds
        val snackbar = Snackbar.make(contentView, "", 4000)
        // A null anchor leaves the snackbar at its default position at the bottom.
        snackbar.setAnchorView(anchorView)

        val outerLayout = snackbar.view as Snackbar.SnackbarLayout
        // The background is made transparent so that only the inflated custom layout shows.
        outerLayout.setBackgroundColor(Color.TRANSPARENT)
        // consumeTouch always returns true, so every touch on the container is claimed by this
        // listener and is not passed on to the view's own touch handling.
        outerLayout.setOnTouchListener { v, event ->
            consumeTouch(v, event)
        }

        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(contentView.context),
            R.layout.item_snackbar_action,
            null,
            false
        ).root

        view.findViewById<TextView>(R.id.tv_text).setText(message)
        view.findViewById<TextView>(R.id.tv_button).let {
            it.setText(buttonMessage)
            it.setOnClickListener { v -> onActionClicked(onClick, snackbar, v) }
        }

        // Index 0 places the custom view before the layout's existing children, and bottom gravity
        // aligns it inside the frame.
        outerLayout.addView(
            view,
            0,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
        snackbar.show()
    }


    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * The callback runs before dismiss, so the snackbar is still showing while it executes.
     */
    private fun onActionClicked(onClick: (View) -> Unit, snackbar: Snackbar, view: View) {
        onClick.invoke(view)
        snackbar.dismiss()
    }

    override fun showActionSnackbar(
        view: View,
        message: Int,
        buttonMessage: Int,
        anchorView: View?,
        onClick: (View) -> Unit
    ) {
        // A null context makes buildSnackbar use the given view directly instead of the activity's
        // content view.
        buildSnackbar(null, view, message, buttonMessage, anchorView, onClick)
    }

}
