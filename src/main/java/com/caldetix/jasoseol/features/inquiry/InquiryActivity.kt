package com.caldetix.jasoseol.features.inquiry

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.databinding.InquiryBinding2
import app.dialog.RxAlertDialogBuilder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import com.caldetix.jasoseol.features.inquiry.listadapter.PicSelectListAdapter
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import resource.ResourceProvider

/**
 * 1:1 inquiry: the type, the content, the reply address and up to 20 MB of pictures and videos are
 * sent to the service. The caller may name the type ("InquiryType", a category) and the recruit
 * it is about ("mivaVioId"); the view model reads both from the intent's extras.
 */
@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class InquiryActivity : Hilt_InquiryActivity<InquiryBinding2>() {

    override val layoutId: Int = R.layout.activity_inquiry

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var toastProvider: ToastPresenter

    private val viewModel: InquiryViewModel by viewModels()

    private val adapter: PicSelectListAdapter by lazy { PicSelectListAdapter(viewModel.listData) }

    /**
     * Links in the FAQ text open through navigateToUrl.
     */
    val urlCallback: (String) -> Unit = { url -> navigateToUrl(url).subscribeSingle { } }

    private val mediaPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { viewModel.onMediaSelected(this, it, sizeOf(it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()

        binding.apply {
            setVariable(BR.activity, this@InquiryActivity)
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.listAdapter, adapter)
            executePendingBindings()
        }

        // A removed attachment no longer counts towards the size limit.
        adapter.selections().subscribeNext { viewModel.computeRemainingSize(sizeOf(it)) }
    }

    /**
     * Opens the system picker for a picture or a video to attach.
     */
    fun pickMedia() {
        mediaPicker.launch(arrayOf("image/*", "video/*"))
    }

    /**
     * Shows or hides the upload guide and, when it opens, scrolls down to it.
     */
    fun scrollToDescription() {
        viewModel.onClickShowDesc()
        if (viewModel.descVisibility) {
            binding.inquiryFragmentFrame.post { binding.inquiryFragmentFrame.fullScroll(View.FOCUS_DOWN) }
        }
    }

    /**
     * A form still at its placeholder with no attachments closes at once; otherwise leaving drops
     * what was written, so the user confirms it first.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (viewModel.canGoBack()) {
            super.onBackPressed()
        } else {
            RxAlertDialogBuilder.create(this)
                .setMessage(R.string.inquiry_leave_message)
                .buildSingle(R.string.common__leave, R.string.cancel)
                .subscribeSingle { leave -> if (leave) finish() }
        }
    }

    private fun sizeOf(uri: Uri): Long =
        contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } ?: 0L
}
