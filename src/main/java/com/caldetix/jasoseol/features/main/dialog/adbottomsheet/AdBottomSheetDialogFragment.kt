/*
 * A bottom sheet that shows a carousel of banner images and reports each dismissal through an
 * Observable. Factory.show puts the name and the banners into the arguments and returns a stream.
 * Subscribing to that stream shows the sheet and then relays every onDismiss that passes through
 * dismissRelay. Once the sheet is displayed, it is forced open, cannot be dragged or cancelled,
 * and is at most 400dp wide. An image click from the view model opens the URL when it can and then
 * dismisses the sheet. A finish event also dismisses it.
 */
package com.caldetix.jasoseol.features.main.dialog.adbottomsheet

import javax.inject.Inject
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CarouselAdapter
import app.databinding.AdBottomSheetBinding
import app.list.adapters.BannerViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.android.toArrayList
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.ui.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class AdBottomSheetDialogFragment: BaseBottomSheetDialogFragment<AdBottomSheetBinding>() {

    @Inject
    lateinit var viewModel: AdBottomSheetViewModel
    override val layoutId = R.layout.ad_bottom_sheet
    override val themeId = R.style.ThemeOverlay_App_BottomSheetDialog
    /**
     * onDismiss pushes into this relay and createHideObservable exposes it. A PublishRelay keeps
     * no past values, so a subscriber only sees dismissals that happen after it subscribes.
     */
    private val dismissRelay by lazy { PublishRelay.create<Unit>() }

    private var name: String? by bundle("name", null)
    /**
     * Factory.show fills this under the same key, as a parcelable ArrayList.
     */
    private val bannerImages by requireBundle<List<BannerImage>>("banner_images")

    val adapter: CarouselAdapter<BannerImage> by lazy { BannerImageAdapter() }

    /**
     * This attaches onShowDialog, so the sizing and behaviour setup run only when the dialog is
     * shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        val bottomSheetDialog = this as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { onShowDialog(it) }
    }

    /**
     * The relay is notified before the base dismiss runs, so subscribers get an item on every
     * dismiss path, dismissAllowingStateLoss included.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissRelay.accept(Unit)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the fragment is recreated from saved state, the sheet closes itself instead of
        // coming back, but the rest of the setup below still runs.
        if (savedInstanceState != null) {
            dismiss()
        }
        super.onViewCreated(view, savedInstanceState)
        // The items are set before binding, so the adapter handed to the layout already holds the
        // banners.
        adapter.setItems(bannerImages)
        binding.apply {
            setVariable(BR.dialog, this@AdBottomSheetDialogFragment)
            setVariable(BR.viewModel, this@AdBottomSheetDialogFragment.viewModel)
            setVariable(BR.adapter, this@AdBottomSheetDialogFragment.adapter)
            executePendingBindings()
        }
        observeViewModel()
    }
    private fun observeViewModel() {
        viewModel.apply {
            onImageClick.observe(viewLifecycleOwner) { onImageClicked(it) }
            finish.observe(viewLifecycleOwner) { onFinishRequested(it) }
        }
    }
    /**
     * The URL is opened only for a non-blank url while the fragment is attached. The sheet is
     * dismissed in every case, so a blank url just closes it.
     */
    private fun onImageClicked(url: String?) {
        if(isAdded && context != null && !url.isNullOrBlank())
            navigateToUrl(url).subscribeSingle {}
        dismissAllowingStateLoss()
    }
    private fun onFinishRequested(it : Boolean) {
        dismissAllowingStateLoss()
    }
    /**
     * If design_bottom_sheet is not found, no sizing or behaviour change is applied.
     */
    private fun onShowDialog(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            setDialogWidth(dialogWindow = dialog, dialogView = bottomSheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            if (behavior != null) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = false
                // Together with isDraggable false, this leaves the view model's events and dismiss
                // calls as the only ways to close the sheet.
                setCancelable(false)
            }
        }
    }

    /**
     * Uses the smaller of the usable screen width and 400dp. For example, a screen narrower than
     * 400dp gets full width, and a wider one gets 400dp. If layoutParams is null, nothing changes.
     */
    private fun setDialogWidth(dialogWindow : Dialog, dialogView: ViewGroup){
        val defaultWidth = 400.dpToPx()
        val screenSize = dialogWindow.context.getUsableScreenWidth()
        val width = if (screenSize < defaultWidth) screenSize else defaultWidth
        dialogView.layoutParams = dialogView.layoutParams?.apply {
            this.width = width
        }
    }

    /**
     * Observable.using treats the shown fragment as the resource and then emits its dismissals.
     * Each subscription calls show again. The disposer does nothing, so disposing the stream
     * leaves the sheet open.
     */
    private fun createShowObservable(manager: FragmentManager): Observable<Unit> =
        Observable.using(
            { apply { show(manager.beginTransaction(), "AdBottomSheetDialogFragment") } },
            { dialog: AdBottomSheetDialogFragment -> dialog.createHideObservable() },
            { _: AdBottomSheetDialogFragment -> }
        )

    /**
     * serialize puts accept calls coming from different threads in order, and hide stops callers
     * from casting the stream back to the relay.
     */
    private fun createHideObservable() : Observable<Unit> = dismissRelay.serialize().hide()

    private class BannerImageAdapter : CarouselAdapter<BannerImage>() {
        // Each item's ggPosition is set to its adapter position before the holder binds it.
        override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
            getItem(position).ggPosition = position
            (holder as BannerViewHolder).bind(getItem(position))
        }

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BannerViewHolder.createBannerItem(parent)
    }
    companion object Factory {
        /**
         * Nothing is shown until the returned Observable is subscribed to.
         */
        fun show(
            activity: FragmentActivity,
            name: String,
            bannerImages: List<BannerImage>,
        ): Observable<Unit> = AdBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putString("name", name)
                putParcelableArrayList("banner_images", bannerImages.toArrayList())
            }
        }.let { it.createShowObservable(activity.supportFragmentManager) }
    }

}
