/*
 * Displays the user's spec sections (bachelors, graduate schools, language exams, certificate
 * exams and experiences) in five list adapters fed from an injected view model. onViewCreated
 * hands the view model and adapters to the layout through data binding, then starts collecting
 * userSpecFlow. Each emitted value replaces all five lists at once. onResume scrolls back to the
 * top and logs a screen view every time the fragment returns to the foreground.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIBachelorsAdapter
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AICertificateExamsAdapter
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIExperiencesAdapter
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIGraduateSchoolsAdapter
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AILanguageExamsAdapter
import app.databinding.VeltaRoHistoryBinding
import app.channel.state.ActivityItem
import app.channel.state.AwardItem
import app.channel.state.HighSchoolItem
import app.channel.state.LanguageItem
import app.channel.state.UniversityItem
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The default for layoutId lets Kotlin generate a no-argument constructor, which newInstance uses
 * and which fragment recreation needs.
 */
class VeltaRoHistoryFragment(
    override val layoutId: Int = R.layout.a_i_resume_history
) : BaseFragment<VeltaRoHistoryBinding>() {

    @Inject
    lateinit var veltaRoHistoryViewModel: VeltaRoHistoryViewModel

    @Inject
    lateinit var aiLanguageExamItemViewModelProvider: Provider<LanguageItem>

    @Inject
    lateinit var aiCertificateExamItemViewModelProvider: Provider<AwardItem>

    @Inject
    lateinit var aiExperienceItemViewModelProvider: Provider<ActivityItem>

    @Inject
    lateinit var aiBachelorItemViewModelProvider: Provider<UniversityItem>

    @Inject
    lateinit var aiGraduateSchoolItemViewModelProvider: Provider<HighSchoolItem>

    /**
     * Lazy because the providers are lateinit and injected. Building an adapter before injection
     * would throw, so first access must come after injection, as it does in onViewCreated.
     */
    private val languageExamsAdapter by lazy {
        AILanguageExamsAdapter(aiLanguageExamItemViewModelProvider)
    }
    private val certificateExamsAdapter by lazy {
        AICertificateExamsAdapter(aiCertificateExamItemViewModelProvider)
    }

    private val experiencesAdapter by lazy {
        AIExperiencesAdapter(aiExperienceItemViewModelProvider)
    }

    private val bachelorsAdapter by lazy {
        AIBachelorsAdapter(aiBachelorItemViewModelProvider)
    }

    private val graduateSchoolsAdapter by lazy {
        AIGraduateSchoolsAdapter(aiGraduateSchoolItemViewModelProvider)
    }

    /**
     * Launched in the view lifecycle scope, so collection stops when the view is destroyed and
     * restarts from a fresh launch on the next onViewCreated.
     */
    private fun collectViewModel() = viewLifecycleOwner.lifecycleScope.launch {
        veltaRoHistoryViewModel.userSpecFlow.collectFlow {
            // Every emission submits all five lists, so each section always shows the same
            // snapshot as the others.
            bachelorsAdapter.submitList(it.bachelors)
            graduateSchoolsAdapter.submitList(it.graduateSchools)
            languageExamsAdapter.submitList(it.languageExams)
            certificateExamsAdapter.submitList(it.certificateExams)
            experiencesAdapter.submitList(it.experiences)
        }
    }

    /**
     * Only forwards to the view model's emitUserSpec; any new value reaches the adapters through
     * the collection in collectViewModel.
     */
    fun emitUserSpec2() {
        veltaRoHistoryViewModel.emitUserSpec()
    }

    override fun onResume() {
        super.onResume()
        // Resets the scroll on every resume, so returning to this screen always starts at the top.
        requiredBinding.root.scrollTo(0, 0)
        sendScreenView(Screen.AI_RESUME_HISTORY_FRAGMENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requiredBinding.apply {
            setVariable(BR.viewModel, veltaRoHistoryViewModel)
            setVariable(BR.aiLanguageExamsAdapter, languageExamsAdapter)
            setVariable(BR.aiCertificateExamsAdapter, certificateExamsAdapter)
            setVariable(BR.aiExperiencesAdapter, experiencesAdapter)
            setVariable(BR.aiBachelorsAdapter, bachelorsAdapter)
            setVariable(BR.aiGraduateSchoolsAdapter, graduateSchoolsAdapter)
        }

        // Called last so the adapters are already bound to the layout before the first lists
        // arrive.
        collectViewModel()
    }

    companion object {

        /**
         * Null args leave the fragment with no arguments.
         */
        fun newInstance(args: Bundle? = null): VeltaRoHistoryFragment {
            return VeltaRoHistoryFragment().also {
                it.arguments = args
            }
        }

    }
}
