/*
 * Runs the resume list screen: a category filter strip above a RecyclerView whose rows come from a
 * single ConcatAdapter that can hold an AI card, an AI folder, an order header and the resume
 * rows. LiveData observers and one combined flow carry data from the injected ResumeListViewModel
 * into these adapters. User actions go back to the view model: filter taps, drag moves, order
 * picks, swipe-to-delete and the create dialogs. onViewCreated binds the adapters, asks for
 * filters, attaches swiping and only then starts observing. Most dialog entry points return early
 * when the fragment is not added or has no context.
 */
package com.caldetix.jasoseol.features.main.resumelist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.VeltaRo
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.main.resumelist.listadapter.AICardAdapter
import com.caldetix.jasoseol.features.main.resumelist.listadapter.AIFolderAdapter
import com.caldetix.jasoseol.features.main.resumelist.listadapter.ResumeCategoryFilterListAdapter
import com.caldetix.jasoseol.features.main.resumelist.listadapter.ResumeListAdapter
import com.caldetix.jasoseol.features.main.resumelist.listadapter.ResumeListOrderAdapter
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AICardItemViewModel
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel
import com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.layoutmanagers.LinearLayoutManagerWrapper
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.databinding.CardPairBinding
import app.databinding.ResumeListBinding
import app.databinding.SearchInputBinding2
import app.dialog.RxAlertDialogBuilder
import app.swipebutton.SwipeButtonCallback
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import resource.ResourceProvider

/**
 * Fragment for the resume list screen; layoutId defaults to R.layout.resume_list and is exposed to
 * BaseFragment through the override. As a HasAndroidInjector it supplies the injector its child
 * fragments use.
 */
class ResumeListFragment(
    override val layoutId: Int = R.layout.resume_list
) : BaseFragment<ResumeListBinding>(), HasAndroidInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    /**
     * Every read of this property logs a TAP event with resumeListLabel before returning the base
     * stream, so each caller that reads it also logs once.
     */
    override val activityResults: Observable<ActivityEvent<Activity>>
        get() {
            viewModel.logEvents(
                EventNames.TAP,
                mapOf(EventParams.ELEMENT to resumeListLabel)
            )
            return super.activityResults
        }

    /** The alarm banner's action: opens the app's notification settings. */
    fun onClickActionButton() {
        // Reading activityResults here logs the tap, and the subscription then uses an empty
        // handler.
        activityResults.observeNext { }
    }

    /**
     * Runs on every return to the screen, so the screen view, the Path.RESUME push and the
     * alarm-shown update repeat each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        sendScreenView(Screen.RESUME_LIST_FRAGMENT)

        PathTracker.push(Path.RESUME)

        viewModel.updateResumeListAlarmShown()
    }

    @Inject
    lateinit var viewModel: ResumeListViewModel

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var toastProvider: ToastPresenter

    /**
     * The three providers are handed to lazily built adapters, so injection must finish before any
     * adapter is first touched in onViewCreated.
     */
    @Inject
    lateinit var resumeListItemViewModelProvider: Provider<ResumeItemViewModel>
    @Inject
    lateinit var aiCardItemViewModelProvider: Provider<AICardItemViewModel>
    @Inject
    lateinit var aiFolderItemViewModelProvider: Provider<AIFolderItemViewModel>

    /**
     * Order matters: the binding variables read the lazy adapters, which creates them; swipe setup
     * needs the bound recycler; observing comes last so the first emissions find the adapters
     * ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets()

        requiredBinding.listRecycler.layoutManager = LinearLayoutManagerWrapper(requireContext())
        requiredBinding.setVariable(BR.fragment, this)
        requiredBinding.setVariable(BR.viewModel, viewModel)
        requiredBinding.setVariable(BR.resumeCategoryFilterListAdapter, resumeCategoryFilterAdapter)
        requiredBinding.setVariable(BR.concatAdapter, concatAdapter)
        // Applies the bound variables at once rather than on the next frame, so the recycler has
        // its adapters before any data arrives.
        requiredBinding.executePendingBindings()

        viewModel.getResumeFilters()
        setupSwipeToDelete()

        observeViewModel()
    }

    /**
     * Non-cancelable dialog wrapping innerView with create and cancel buttons; callers treat a
     * true emission as create.
     */
    private fun createTitledDialog(
        context: Context,
        title: String,
        innerView: View
    ): Observable<Boolean> {
        return RxAlertDialogBuilder.create(context)
            .setTitle(title)
            .setCancelable(false)
            .setContentView(innerView)
            .buildObservable(R.string.common_create, R.string.common_cancel)
    }

    private fun createConfirmDialog(
        context: Context,
        message: String
    ): Observable<Boolean> {
        return RxAlertDialogBuilder.create(context)
            .setMessage(message)
            .buildObservable(R.string.common_yes, R.string.common_no)
    }

    /**
     * Sends the inverse of the item's current isChecked, so each tap toggles that category.
     */
    private val onCategoryFilterClick: (ResumeFilterCategory) -> Unit = { itemViewModel ->
        viewModel.updateResumeFilterCategory(
            itemViewModel.id,
            itemViewModel.content,
            !itemViewModel.isChecked
        )
    }

    private val onResumeMoved: (Int, Int) -> Unit = { fromIndex, toIndex ->
        viewModel.updateResume(fromIndex, toIndex)
    }

    private val onOrderClick: () -> Unit = {
        showFilterDialog()
    }

    private val onSortByModifiedClick: () -> Unit = {
        viewModel.getResumesByModified()
    }

    private fun observeViewModel() {
        viewModel.run {
            resumeFilterCategoryData.observe(viewLifecycleOwner) { data: List<ResumeFilterCategory> ->
                resumeCategoryFilterAdapter.submitList(data)
            }
            // The order header holds exactly one entry: the label of the currently selected order
            // type.
            orderValue.observe(viewLifecycleOwner) { type: ResumeOrderType ->
                orderAdapter.data.replaceAllObservable(
                    listOf(
                        type.value
                    )
                )
            }
            resumeData.observe(viewLifecycleOwner) { resumeList: List<Resume>? ->
                resumeListAdapter.data.replaceAllObservable(
                    resumeList!!
                )
            }
            // Both removal events drop rows in place and then rerun actionAfterDataLoad on the
            // remaining data, so the screen reacts to the list becoming empty without a reload.
            removeResumeEvent.observe(viewLifecycleOwner) { resumeId: Int ->
                resumeListAdapter.removeResumeById(
                    resumeId
                )
                actionAfterDataLoad(resumeListAdapter.data)
            }
            removeResumesFromSearchEvent.observe(viewLifecycleOwner) { resumeIds: List<Int> ->
                resumeListAdapter.removeResumesByIds(
                    resumeIds
                )
                actionAfterDataLoad(resumeListAdapter.data)
            }

            // combine emits only after all three flows have produced a value, then again whenever
            // any of them changes; the folder flow counts as visible when its list is not empty.
            viewLifecycleOwner.lifecycleScope.launch {
                // Flags by index: 0 = order header and resume list, 1 = AI folder, 2 = AI card
                combine(
                    resumeListAdapterVisibilityFlow,
                    isShowAIFolderFlow.map { it.isNotEmpty() },
                    isShowAICardFlow
                ) { resumes, folder, card -> listOf(resumes, folder, card) }.collectFlow {
                    it.forEachIndexed { index: Int, isVisible: Boolean ->
                        when (index) {
                            // ConcatAdapter ignores an adapter that is already present, so
                            // repeated visible emissions do not duplicate the header or the rows.
                            0 -> if (isVisible) {
                                concatAdapter.addAdapter(orderAdapter)
                                concatAdapter.addAdapter(resumeListAdapter)
                            } else {
                                concatAdapter.removeAdapter(orderAdapter)
                                concatAdapter.removeAdapter(resumeListAdapter)
                            }
                            1 -> {
                                // The folder is inserted after the first adapter when three are
                                // present, otherwise at the front; for example [card, order, list]
                                // becomes [card, folder, order, list]. When it is already present,
                                // only its single item is rebound.
                                val contains = concatAdapter.adapters.contains(aiFolderAdapter)

                                if (isVisible && !contains) {
                                    concatAdapter.addAdapter(
                                        if (concatAdapter.adapters.size == 3) 1 else 0,
                                        aiFolderAdapter
                                    )
                                } else if (isVisible && contains) {
                                    aiFolderAdapter.notifyItemChanged(0)
                                } else if (!isVisible && contains) {
                                    concatAdapter.removeAdapter(aiFolderAdapter)
                                }
                            }
                            2 -> if (isVisible) {
                                concatAdapter.removeAdapter(aiCardAdapter)
                            } else {
                                concatAdapter.addAdapter(0, aiCardAdapter)
                            }
                        }

                        // Runs once per flag, so each combined emission asks the view model to
                        // scroll to the top three times.
                        viewModel.scrollToTop()
                    }
                }
            }
        }
    }

    private val resumeCategoryFilterAdapter: ResumeCategoryFilterListAdapter by lazy {
        ResumeCategoryFilterListAdapter(onCategoryFilterClick)
    }

    /**
     * Built eagerly at construction, unlike the lazy adapters; Kotlin initializes properties in
     * declaration order, so onOrderClick must stay declared above this line or the adapter would
     * receive null.
     */
    private var orderAdapter: ResumeListOrderAdapter = ResumeListOrderAdapter(onOrderClick)
    private val resumeListAdapter: ResumeListAdapter by lazy {
        ResumeListAdapter(
            resumeListItemViewModelProvider,
            onResumeMoved,
            onSortByModifiedClick
        )
    }

    private val aiCardAdapter: AICardAdapter by lazy {
        AICardAdapter(
            viewModelProvider = aiCardItemViewModelProvider
        )
    }

    private val aiFolderAdapter: AIFolderAdapter by lazy {
        AIFolderAdapter(
            viewModelProvider = aiFolderItemViewModelProvider
        )
    }

    /**
     * With ISOLATED_STABLE_IDS each child adapter keeps its own id space, so equal ids in
     * different adapters do not clash; ConcatAdapter rejects any added adapter that lacks stable
     * ids in this mode.
     */
    private val concatConfig = ConcatAdapter.Config.Builder()
        .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
        .build()

    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(concatConfig, ArrayList())
    }

    /**
     * Casts the host, so this fragment must be shown inside MainActivity.
     */
    val onMenuClick: () -> Unit = {
        (requireActivity() as MainActivity).tickTime()
    }

    val onAICardCloseClick = {
        viewModel.onClickAICardClose()
    }

    /**
     * Shows a one-button info dialog about the AI card; it is also reused when the daily AI resume
     * count reaches its cap.
     */
    val onInfoClick = {
        if (isAdded && context != null)
            RxAlertDialogBuilder.create(requireContext())
                .setMessage(resourceProvider.getString(R.string.feature_main_resume_ai_card_info))
                .buildSingle(R.string.common_ok)
                .observeSingle { }
    }

    /**
     * Returns early when detached because the button spec needs a context to convert its sizes.
     */
    private fun setupSwipeToDelete() {
        if (!isAdded || context == null) return
        val context = requireContext()

        // textColor and background are color resource ids, while the text size, radius and width
        // are converted from dp to pixels.
        val buttonSpec = SwipeButtonCallback.ButtonSpec(
            text = resourceProvider.getString(R.string.common_delete),
            textColor = R.color.white,
            textSize = DisplayUtils.dpToPx(12f, context),
            radius = DisplayUtils.dpToPx(4f, context),
            width = DisplayUtils.dpToPx(72),
            background = R.color.color_D9534F
        )

        // Only resume rows swipe; position is the row's index in resumeListAdapter.data.
        val callback = ResumeSwipeCallback(context, buttonSpec) { position ->
            confirmDeleteResume(resumeListAdapter.data[position]!!)
        }

        // Attaching the ItemTouchHelper to the recycler is what makes rows swipeable and draws the
        // delete button.
        ItemTouchHelper(callback)
            .attachToRecyclerView(requiredBinding.listRecycler)
    }

    /**
     * Makes the status bar transparent and pads the app bar by its height so the bar content sits
     * below it; with no context the padding is 0.
     */
    private fun applyWindowInsets() {
        activity?.let { DisplayUtils.setTransparentStatusBar(it) }
        requiredBinding.appBar.setPadding(0, context?.let { DisplayUtils.getStatusBarHeight(it) } ?: 0, 0, 0)
    }

    /**
     * Asks for confirmation with the resume title in the message; only a true answer calls
     * removeResume, and rows are taken out of the adapter only by the removeResumeEvent observer.
     */
    private fun confirmDeleteResume(resume: Resume) {
        if (!isAdded || context == null) return
        val context = requireContext()

        createConfirmDialog(
            context,
            resourceProvider.getFormattedString(R.string.feature_main_delete_resume_confirm_message, resume.title)
        ).observeNext { shouldDelete ->
            if (shouldDelete) {
                viewModel.removeResume(resume)
            }
        }
    }

    /**
     * Prefills the input with the default title and uses the same string as the dialog title.
     */
    fun showNewResumeNameDialog() {
        if (!isAdded || context == null) return
        val context = requireContext()

        val contentBinding = DataBindingUtil.inflate<SearchInputBinding2>(
            LayoutInflater.from(context),
            R.layout.search_input,
            null,
            true
        )
        contentBinding.editText.setText(resourceProvider.getString(R.string.feature_main_new_resume_default_title))

        createTitledDialog(
            context,
            resourceProvider.getString(R.string.feature_main_new_resume_default_title),
            contentBinding.root
        ).observeNext { shouldCreate ->
            if (shouldCreate) {
                // TextUtils.isEmpty checks only the length, so a title of only spaces is still
                // passed to createResume.
                if (TextUtils.isEmpty(contentBinding.editText.text)) {
                    toastProvider.showMessage(R.string.feature_resume_editor_writing_title_empty)
                } else {
                    viewModel.createResume(contentBinding.editText.text.toString())
                }
            }
        }
    }

    /**
     * Card-choice dialog: the right card opens the name dialog, the left card starts the AI resume
     * flow; each tap logs its own label.
     */
    fun showNewResumeTypeDialog() {
        if (!isAdded || context == null) return
        val context = requireContext()

        val binding = DataBindingUtil.inflate<CardPairBinding>(
            LayoutInflater.from(context),
            R.layout.card_pair,
            null,
            false
        )

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        dialog.show()

        binding.rightCard.setOnClickListener {
            showNewResumeNameDialog()
            dialog.dismiss()
            viewModel.logEvents(
                EventNames.TAP,
                mapOf(EventParams.ELEMENT to newResumeLabel)
            )
        }

        binding.leftCard.setOnClickListener {
            viewModel.logEvents(
                EventNames.TAP,
                mapOf(EventParams.ELEMENT to veltaRoLabel)
            )

            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed; each emission dismisses the chooser and branches again on the latest
            // count.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getTodayAIResumesFlow()
                    .map { aiResumes: List<VeltaRo> -> aiResumes.size }
                    .collectFlow { todayResumeCount ->
                        dialog.dismiss()
                        // Five or more AI resumes today shows the info dialog instead of
                        // navigating; for example 4 navigates to VeltaRoCreate, and 5 shows the
                        // info message.
                        if (todayResumeCount >= 5) {
                            onInfoClick()
                        } else {
                            navigateTo(NavigationTargets.VeltaRoCreate).observeSingle {}
                        }
                    }
            }
        }
    }

    fun showFilterDialog() {
        // Labels are built before the attach check and follow the enum declaration order, so the
        // picked index maps straight back into this list.
        val choices = ResumeOrderType.entries.map { it.value }
        if (!isAdded || context == null) return
        val context = requireContext()

        // The view model receives the chosen label string, not the enum constant.
        AlertDialog.Builder(context)
            .setItems(choices.toTypedArray()) { _, which ->
                viewModel.onSelectOrder(
                    choices[which]
                )
            }
            .show()
    }

    /**
     * Fixed ELEMENT values for the TAP events logged by this screen.
     */
    companion object {
        private val resumeListLabel = "자기소개서 목록 알람 설정"
        private val newResumeLabel = "새 자기소개서 쓰기"
        private val veltaRoLabel = "AI 마스터 자소서 만들기"
    }
}
