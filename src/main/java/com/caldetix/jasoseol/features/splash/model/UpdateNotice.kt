/*
 * Builds the update prompt on the shared dialog_super layout as a dialog that back presses cannot
 * cancel, and reports the user's choice through buttonClickListener: true after the update link is
 * opened, false when the later button is used. The second button is only made visible when
 * updateType is exactly optionalUpdateVersion.
 */
package com.caldetix.jasoseol.features.splash.model

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.caldetix.jasoseol.R
import app.navigation.Navigator

class UpdateNotice(
    private val updateType: String,
    private val buttonClickListener: (Boolean) -> Unit
) {
    fun createDialog(context: Context) {
        val dialog = Dialog(context).apply {
            // requestWindowFeature has to run before setContentView, which adds the content.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_super)
            setCancelable(false)
        }

        val title = dialog.findViewById<TextView>(R.id.title)
        val message = dialog.findViewById<TextView>(R.id.message)
        val buttonLayout = dialog.findViewById<LinearLayout>(R.id.buttonLayout)
        val button1 = dialog.findViewById<android.widget.Button>(R.id.button1)
        val button2 = dialog.findViewById<android.widget.Button>(R.id.button2)

        // 제목 및 메시지 설정
        title.text = "업데이트 안내"
        message.text = context.getString(R.string.update_dialog_description)

        // 버튼 공통 설정
        button1.apply {
            text = "업데이트"
            visibility = View.VISIBLE
        }

        buttonLayout.apply {
            visibility = View.VISIBLE
        }

        // 선택적 업데이트인 경우 버튼 2개 설정
        if (updateType == "optionalUpdateVersion") {
            button2.apply {
                visibility = View.VISIBLE
                text = "나중에"
            }
        }

        // This listener is attached for every updateType, even when the button was not made
        // visible above.
        button2.setOnClickListener {
            dialog.dismiss()
            buttonClickListener.invoke(false)
        }

        // 업데이트 버튼 클릭 처리
        button1.setOnClickListener {
            // The link opens before the dialog is dismissed and true is reported.
            val uri = Uri.parse(context.getString(R.string.update_url))
            Navigator.openLink(context, uri)
            dialog.dismiss()
            buttonClickListener.invoke(true)
        }

        dialog.show()
    }
}
