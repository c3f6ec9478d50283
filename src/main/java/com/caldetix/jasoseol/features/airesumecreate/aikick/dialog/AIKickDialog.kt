/*
 * Lets the user edit a starting text in a full-screen bottom sheet and returns the edited text.
 * showForResult puts the text in the arguments, and onCreate copies it into kickContent and
 * currentContent. The text watcher then keeps currentContent up to date, and onClickConfirm emits
 * it on the returned flow before dismissing.
 */
package com.caldetix.jasoseol.features.airesumecreate.aikick.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.FullScreenBottomSheetDialog
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import app.databinding.DialogAiKickBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AIKickDialog :
    FullScreenBottomSheetDialog<DialogAiKickBinding>() {

    @Inject
    lateinit var toastProvider: ToastPresenter

    /**
     * Created with no replay or buffer, so an emit with no collector is dropped. Callers must be
     * collecting the flow from showForResult before confirm is tapped.
     */
    private val kickEvents by lazy { MutableSharedFlow<String>() }

    private var kickContent = ""

    private var currentContent = ""

    /**
     * The parameter list matches a text-change callback, but only the text itself is used; it is
     * copied into currentContent on every change.
     */
    private fun createTextWatcher() = { s: CharSequence?, start: Int, before: Int, count: Int ->
        // Warn when the input reaches 300 characters
        if (s != null && s.length >= 300) {
            // This runs on every change while the length is at least 300, so each keystroke past
            // the limit shows the toast again.
            toastProvider.showMessageWithOffset(
                R.string.content_max_length_warning,
                bottomOffsetId = R.dimen.toast_margin_bottom_80
            )
        }
        currentContent = s.toString()
        Unit
    }

    val textWatcher: (CharSequence?, Int, Int, Int) -> Unit by lazy {
        createTextWatcher()
    }

    override val layoutId = R.layout.dialog_ai_kick

    override val themeId: Int = R.style.AppTheme_Dialog_ResumeGrowth_AIKick

    fun showForResult(kickContent: String, fm: FragmentManager, tag: String?): Flow<String> {
        val bundle = Bundle().apply {
            putString("kickContent", kickContent)
        }
        // Must be set before show so that onCreate finds kickContent in the arguments.
        arguments = bundle
        setHeightRatio(97)
        show(fm.beginTransaction(), tag)

        return kickEvents.asSharedFlow()
    }

    fun closeDialog() = dismiss()

    fun onClickConfirm() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Emit suspends until active collectors take the value. Dismissing only afterwards
            // keeps the view scope alive until the value is delivered.
            kickEvents.emit(currentContent)
            dismiss()
        }
    }

    fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            binding.card.setStrokeColor(resources.getColor(R.color.brandPrimary, null))
        } else {
            binding.card.setStrokeColor(resources.getColor(R.color.gray2, null))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle leaves both texts empty, and a missing key also gives an empty string.
        arguments?.let { bundle ->
            kickContent = bundle.getString("kickContent") ?: ""
            currentContent = kickContent
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setVariable(BR.dialog, this@AIKickDialog)
            setVariable(BR.kickContent, kickContent)
            executePendingBindings()

            // Runs after executePendingBindings so the bound text is already in the field and the
            // cursor lands at its end.
            editText.setSelection(editText.length())
        }

    }

    companion object
}
