/*
 * Shows the notice as a dialog built in onCreateDialog: the title in a TextView, the HTML content
 * in a WebView, a Close button and a "no more" button. show puts the title and the content into
 * the arguments, so those survive recreation. The callback is kept only in a field. After
 * injection in onAttach, resourceProvider supplies the fallback title. Pressing Close only
 * dismisses the dialog; pressing "no more" runs the callback, if one is set, and then dismisses it
 * as well.
 */
package com.caldetix.jasoseol.features.resume.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.EmploymentNotice
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import resource.ResourceProvider

/**
 * Shows a posting's notice (its title and HTML content) over the resume editor. "Do not show
 * again" hands the choice to the caller, which remembers it until the notice is updated.
 */
class WebViewDialogFragment : DialogFragment() {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    private var onNoMoreShow: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so resourceProvider is ready when onCreateDialog reads
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost its caller's callback, so it does not come back.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_employment_notice, null)
        content.findViewById<TextView>(R.id.notice_title).text =
            arguments?.getString(ARG_TITLE) ?: resourceProvider.getString(R.string.resume_notice_title)
        content.findViewById<WebView>(R.id.notice_web_view)
            .loadDataWithBaseURL(null, arguments?.getString(ARG_CONTENT).orEmpty(), "text/html", "utf-8", null)
        return AlertDialog.Builder(requireContext())
            .setView(content)
            .setPositiveButton(R.string.common_close, null)
            .setNegativeButton(R.string.resume_notice_no_more) { _, _ -> onNoMoreShow?.invoke() }
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT = "content"

        fun show(manager: FragmentManager, notice: EmploymentNotice, onNoMoreShow: () -> Unit) {
            WebViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, notice.title)
                    putString(ARG_CONTENT, notice.content)
                }
                // A lambda cannot be put in the Bundle, so it stays in a field; a recreated dialog
                // has null here.
                this.onNoMoreShow = onNoMoreShow
            }.show(manager, "WebViewDialogFragment")
        }
    }
}
