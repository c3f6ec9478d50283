/*
 * Shows a full-width dialog holding a ViewPager2 of calendar pages and reports its visibility as
 * an Rx stream. newInstance wraps creation in Observable.using, so subscribing adds the fragment,
 * the stream carries values pushed through visibilityListener, and disposing dismisses the dialog.
 * onViewCreated binds the injected view model to the layout, and page changes come back through
 * updateCurrentPageCallback to refresh the schedules of the visible page.
 */
package com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.ui.base.BaseDialogFragment
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.adapter.CalendarPageViewHolder
import app.databinding.ScheduleDialogBinding2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class ScheduleDialogFragment : BaseDialogFragment<ScheduleDialogBinding2>() {
    // layout resource of the dialog
    override val layoutId: Int = 2131558547
    /**
     * Read from the arguments that putPositionArguments fills under the same keys, and 0 when a
     * key is absent.
     */
    private var monthPosition: Int by bundle(KEY_POSITION, 0)
    private var dayPosition: Int by bundle(KEY_DAY_POSITION, 0)
    /**
     * Main-thread context with its own Job. It is created in onViewCreated and cancelled in
     * onDestroyView, so launched refresh work ends with the view.
     */
    private var viewScope: CoroutineContext? = null
    private val visibilitySubject: PublishSubject<Boolean> by lazy { PublishSubject.create() }
    /**
     * Resolved once, on first use, which must come after onViewCreated has set viewScope; before
     * that the !! throws.
     */
    private val coroutineScope: CoroutineContext by lazy { viewScope!! }
    @Inject
    lateinit var viewModel: ScheduleDialogViewModel

    fun visibilityStream(): Observable<Boolean> {
        // hide stops callers from casting the stream back to the subject and pushing values into
        // it. serialize keeps emissions ordered if visibilityListener is called from several
        // threads.
        return visibilitySubject.hide().serialize()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // The width fills the screen and the height follows the content. The transparent window
        // background leaves only the layout's own drawing visible.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops any refresh coroutine still pending for the old view.
        viewScope?.cancel()
        viewScope = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog restored from saved state belongs to no subscription made by newInstance, so it
        // is dismissed at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
        viewScope = Dispatchers.Main + Job()

        viewModel.onCreate()
        // Runs on the main context so ViewPager2's children are touched on the UI thread. If the
        // page at position is not laid out yet, the lookup gives null and nothing is refreshed.
        viewModel.updateCurrentPageCallback = { position ->
            CoroutineScope(coroutineScope).launch {
                // the first child of a ViewPager2 is its inner RecyclerView
                val recyclerView = binding.viewPager[0] as RecyclerView
                (recyclerView.findViewHolderForAdapterPosition(position) as? CalendarPageViewHolder)?.refreshSchedules()
            }
        }

        binding.run {
            // data binding id of the view model variable
            setVariable(529, viewModel)
            executePendingBindings()
            // Page selections reach the view model, which then calls updateCurrentPageCallback.
            viewPager.registerOnPageChangeCallback(viewModel.pageChangedListener)
            // Leaves an 8 dp gap, converted to pixels, between adjacent pages.
            viewPager.setPageTransformer(MarginPageTransformer(DisplayUtils.dpToPx(8)))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Completing the subject ends the stream for subscribers, and that termination lets
        // Observable.using run its dismiss step.
        visibilitySubject.onComplete()
    }

    /**
     * Each call forwards the value to the subscribers of visibilityStream.
     */
    val visibilityListener: (Boolean) -> Unit = { visible ->
        visibilitySubject.onNext(visible)
    }

    companion object {
        private const val KEY_POSITION: String = "month_position"
        private const val KEY_DAY_POSITION: String = "day_position"
        private fun putPositionArguments(monthPosition: Int, dayPosition: Int, bundle: Bundle) {
            with(bundle) {
                putInt(KEY_POSITION, monthPosition)
                putInt(KEY_DAY_POSITION, dayPosition)
            }
        }

        /**
         * Each subscription creates and commits its own dialog. Disposal or termination of the
         * stream calls dismissAllowingStateLoss on that dialog.
         */
        fun newInstance(manager: FragmentManager, monthPosition: Int, dayPosition: Int): Observable<Boolean> {
            return Observable
                .using({ createFragment(manager, monthPosition, dayPosition) }, { dialogFragment -> dialogFragment.visibilityStream() }, { dialogFragment -> dialogFragment.dismissAllowingStateLoss() })
        }

        private fun attachFragment(
                fragmentManager: FragmentManager,
                monthPosition: Int,
                dayPosition: Int,
                fragment: ScheduleDialogFragment) {
            with(fragment) {
                arguments = Bundle().also { putPositionArguments(monthPosition, dayPosition, it) }
                // commit only schedules the transaction, so the dialog's view is created later,
                // when the transaction runs.
                fragmentManager.beginTransaction().add(this, "ScheduleDialogFragment").commit()
            }
        }

        private fun createFragment(fragmentManager: FragmentManager, monthPosition: Int, dayPosition: Int) =
                ScheduleDialogFragment().also { attachFragment(fragmentManager, monthPosition, dayPosition, it) }
    }
}
