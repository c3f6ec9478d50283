/*
 * Shows a bottom sheet listing channels for a type id. Picking a channel navigates to it, first
 * asking through the enter dialog when needed, and "select all" opens channel creation; each of
 * these paths then dismisses the sheet. Callers go through show, which stores the type id and
 * title as arguments and returns an Observable that emits once per dismissal through dismissRelay.
 * onCreateDialog fixes the sheet fully expanded, not draggable and at most 400dp wide.
 */
package com.caldetix.jasoseol.features.main.chat.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.databinding.ChannelSelectDialogBinding
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.enterchannel.EnterChannelDialogFragment
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseBottomSheetDialogFragment
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.ChannelSelectListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay3.PublishRelay
import api.ChatRepository
import api.UserService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ChannelBottomSheetDialogFragment : BaseBottomSheetDialogFragment<ChannelSelectDialogBinding>() {
    @Inject lateinit var userService: UserService
    @Inject lateinit var chatRepo: ChatRepository
    @Inject lateinit var viewModel: ChannelSelectDialogViewModel
    @Inject lateinit var listAdapter: ChannelSelectListAdapter

    /**
     * A PublishRelay only reaches subscribers present when it fires and never completes, so the
     * dismissal Observable emits but never ends.
     */
    private val dismissRelay by lazy { PublishRelay.create<Unit>() }
    /**
     * serialize lets accept be called from any thread, and hide stops callers from casting back to
     * the relay and pushing values themselves.
     */
    private val dismissObservable: Observable<Unit> get() = dismissRelay.serialize().hide()
    /**
     * The keys match those written by the companion show; without arguments, typeId is 0 and
     * channelTitle is empty.
     */
    private var typeId: Int by bundle("type_id", 0)
    private var channelTitle: String by bundle("title", "")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =  super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container only exists once the dialog is shown, so the behaviour is configured
        // in the show listener.
        bottomSheetDialog.setOnShowListener {
            val shownDialog = it as BottomSheetDialog
            val bottomSheetInternal = shownDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let { parent ->
                setDialogWidth(shownDialog, parent)
                val behaviour = BottomSheetBehavior.from(parent)
                if (behaviour != null) {
                    // Expanded with skipCollapsed and not hideable or draggable, the sheet cannot
                    // be swiped down; back press or an outside touch can still cancel it because
                    // isCancelable is true.
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    behaviour.skipCollapsed = true
                    behaviour.isHideable = false
                    behaviour.isDraggable = false
                    this.isCancelable = true
                }
            }
        }

        return bottomSheetDialog
    }
    /**
     * The relay fires before the base dismissal, so subscribers hear of every close, whether by
     * close icon, navigation or cancel.
     */
    override fun onDismiss(dialog: DialogInterface) = dismissRelay.accept(Unit).run { super.onDismiss(dialog) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // data-binding variable ids: the list adapter, then the view model
        binding.setVariable(283, listAdapter)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()

        viewModel.channelChat.observe(this) {
            listAdapter.listData.replaceAllObservable(it)
        }

        // Only a true click counts; the sheet is dismissed even if the fragment was already
        // detached and no navigation happened.
        listAdapter.selectAllClicks.subscribeObservable {
            if (it == true) {
                if (isAdded && context != null) {
                    navigateTo(
                        NavigationTargets.ChannelCreate,
                        bundleOf(
                            "title" to channelTitle,
                            "type_id" to typeId
                        )
                    ).subscribeSingle {}
                }
                dismiss()
            }
        }

        listAdapter.channelClicks.subscribeObservable { channel ->
            // a channel with a description the user has not joined yet is confirmed through the enter dialog first
            if (channel.description != null && !chatRepo.isChannelJoined(channel.id)){
                EnterChannelDialogFragment.show(
                    (activity as FragmentActivity).supportFragmentManager,
                    channel.title,
                    channel.description ?: ""
                ).subscribeObservable { res ->
                    if (res == true){
                        navigateToChannel(channel.id)
                        dismiss()
                    }
                }
            }
            else {
                navigateToChannel(channel.id)
                dismiss()
            }
        }

        binding.mCloseIcon.setOnClickListener {
            dismiss()
        }
    }

    private fun navigateToChannel(channelId: Int) {
        // The guard skips navigation once the fragment is detached or has no context; the result
        // of navigateTo is ignored.
        if (isAdded && context != null) {
            navigateTo(
                NavigationTargets.Channel,
                bundleOf(
                    "ChannelId" to channelId
                )
            ).subscribeSingle {  }
        }
    }

    override val layoutId: Int
        get() = R.layout.channel_select_dialog

    override val themeId: Int
        get() = R.style.BottomSheetDialogTheme

    private fun setDialogWidth(dialog: Dialog, parent: ViewGroup) {
        // The width is the smaller of 400dp and the usable screen width: at density 2.0, 400dp is
        // 800px, so a 720px screen gets 720px and a 1080px screen gets 800px.
        val width = dpToPx(400)
        val usableWidth = dialog.context.getUsableScreenWidth()
        val chosenWidth = if (usableWidth < width) usableWidth else width
        parent.layoutParams?.apply {
            this.width = chosenWidth
        }
        // Assigning the params back requests a new layout, so the changed width takes effect.
        parent.layoutParams = parent.layoutParams
    }

    /**
     * Observable.using defers showing the dialog until subscription, and each subscription shows
     * it again; the disposer does nothing, so disposing leaves the dialog open.
     */
    fun showDialogAsync(manager: FragmentManager): Observable<Unit> {
        return Observable.using(
            { apply { show(manager.beginTransaction(), "ChannelBottomSheetDialogFragment") } },
            { it.dismissObservable },
            { }
        )
    }

    companion object {
        fun show(activity: FragmentActivity, typeId: Int, channelTitle: String) : Observable<Unit> {
            val frag = ChannelBottomSheetDialogFragment()
            frag.arguments = Bundle().apply {
                putInt("type_id", typeId)
                putString("title", channelTitle)
            }
            return frag.showDialogAsync(activity.supportFragmentManager)
        }
    }
}
