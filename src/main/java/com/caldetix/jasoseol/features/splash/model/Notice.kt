/*
 * Holds a notice read from JSON through Gson, with a title, a message, a time window and buttons,
 * and turns it into a blocking dialog. isActive tells whether now falls inside the window;
 * createDialog inflates the shared dialog_super layout, fills in the texts and binds the buttons
 * to the layout's two slots. Each Button's click handler, chosen by its action, decides whether
 * the dialog closes, the activity finishes or a link opens, and whether afterCloseDialog is posted
 * to the main thread.
 */
package com.caldetix.jasoseol.features.splash.model

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.utils.DateUtils
import java.util.Date
import com.google.gson.annotations.SerializedName
import app.navigation.Navigator

class Notice {
    var title: String? = null
    var message: String? = null

    @SerializedName(value = "start_time")
    var startTime: String? = null

    @SerializedName(value = "end_time")
    var endTime: String? = null
    var buttons: List<Button>? = null


    /**
     * Both bounds are exclusive and both times are required: with a window from 10:00 to 12:00, a
     * check at exactly 10:00 or 12:00 returns false, as does any notice missing either time.
     */
    fun isActive(): Boolean {
        val now = Date()
        return startTime != null && endTime != null && now.after(DateUtils.parseDateTime(startTime)) && now.before(
            DateUtils.parseDateTime(endTime)
        )
    }

    fun createDialog(context: Context, afterCloseDialog: Runnable?) {
        val dialog = Dialog(context)
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        val layoutInflater = (context as Activity).layoutInflater
        val realView = layoutInflater.inflate(R.layout.dialog_super, null)
        dialog.setContentView(realView)
        dialog.setOnShowListener {
            val params = dialog.window?.attributes
            // Sizing runs once the window is shown: a screen wider than 560dp caps the dialog at
            // 560dp converted to pixels, e.g. 600dp gives 560dp, while 400dp wraps its content.
            if (context.resources.configuration.screenWidthDp > 560) {
                params?.width = DisplayUtils.dpToPx(560)
            } else {
                params?.width = WindowManager.LayoutParams.WRAP_CONTENT
            }
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = params
        }
        // Back presses and outside touches do not close it, so only a button action can.
        dialog.setCancelable(false)
        val title = dialog.findViewById<TextView>(R.id.title)
        val message = dialog.findViewById<TextView>(R.id.message)
        title.text = this.title
        message.text = this.message

        val buttons = this.buttons?.takeIf { it.isNotEmpty() }
        if (buttons == null) {
            return
        }

        dialog.findViewById<LinearLayout>(R.id.buttonLayout).run {
            visibility = View.VISIBLE
        }

        // There are only two button slots. Buttons beyond the available slots are not shown.
        val ids = intArrayOf(R.id.button1, R.id.button2)

        // Slots are filled in list order: the first button goes to button1, the second to button2.
        buttons.take(ids.size).forEachIndexed { index, button ->
            button.createButton(context, dialog, ids[index], afterCloseDialog)
        }

        dialog.show()
    }

    inner class Button {
        var title: String? = null
        var action: String? = null
        var payload: String? = null
        fun createButton(context: Context, dialog: Dialog, resOfButton: Int, afterCloseDialog: Runnable?) {
            val button = dialog.findViewById<android.widget.Button>(resOfButton)
            button.visibility = View.VISIBLE
            button.text = title
            button.setOnClickListener {
                doAction(context, dialog, afterCloseDialog)
            }
        }

        private fun doAction(context: Context, dialog: Dialog, afterCloseDialog: Runnable?) {
            // Posting afterCloseDialog to the main looper runs it after the click callback returns
            // rather than inside it.
            val handler = Handler(Looper.getMainLooper())
            when (action) {
                // A link leaves the dialog open and skips afterCloseDialog; a null payload makes
                // the click do nothing.
                LINK -> {
                    payload?.let {
                        Uri.parse(it)?.let {
                            Navigator.openLink(context, it)
                        }
                    }
                }
                // This dismisses the dialog and finishes the activity without running
                // afterCloseDialog.
                CLOSE_APP -> {
                    dialog.dismiss()
                    (context as Activity).finish()
                }
                CLOSE_DIALOG -> {
                    dialog.dismiss()
                    if (afterCloseDialog != null) {
                        handler.post(afterCloseDialog)
                    }
                }
                else -> {
                    // An unknown or null action is handled the same as CLOSE_DIALOG.
                    dialog.dismiss()
                    if (afterCloseDialog != null) {
                        handler.post(afterCloseDialog)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Actions are compared to these strings exactly, so any difference in case falls into the
         * default branch.
         */
        private const val LINK = "link"
        private const val CLOSE_APP = "close_app"
        private const val CLOSE_DIALOG = "close_dialog"
    }
}
