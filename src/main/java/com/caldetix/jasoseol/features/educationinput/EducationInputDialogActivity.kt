/*
 * Shows an education input screen that slides up as a dialog, lets the user search university and
 * major lists or type a high school name, and returns the chosen values to the caller. The
 * requested input types come from the launching bundle and decide which extras go into the result
 * intent. onCreate sets the enter transition, calls viewModel.onCreate, binds the activity, view
 * model and adapter to the layout, and only then starts collecting view model flows. A finish
 * event from the view model builds the result, and the overridden finish slides the screen down
 * before closing it.
 */
package com.caldetix.jasoseol.features.educationinput

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.caldetix.jasoseol.features.educationinput.adapter.SearchUniversityAndMajorListAdapter
import app.databinding.EducationInputBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class EducationInputDialogActivity : Hilt_EducationInputDialogActivity<EducationInputBinding>() {

    override val layoutId: Int = R.layout.activity_education_input_dialog

    /**
     * Read from the "types" bundle entry. A value that is not a list gives an empty list, so the
     * result intent then carries no extras.
     */
    private val types: List<InputType> by requireBundle("types", InputTypeListConverter)

    private object InputTypeListConverter : (Any) -> List<InputType> {
        override fun invoke(raw: Any): List<InputType> {
            // Each string must exactly match an InputType name, because valueOf throws for an
            // unknown one. For example, ["FINAL_EDUCATION"] maps to [InputType.FINAL_EDUCATION].
            return (raw as? List<String>)?.map(InputType::valueOf) ?: emptyList()
        }
    }

    private val viewModel: EducationInputViewModel by viewModels()

    /**
     * Built lazily on first use. Tapping a search result forwards it to the view model, which owns
     * the selection state.
     */
    private val adapter: SearchUniversityAndMajorListAdapter by lazy {
        SearchUniversityAndMajorListAdapter(lifecycleScope) { result ->
            viewModel.onClickSearchResult(result)
        }
    }

    /**
     * Reapplies the adapter filter to the whole current text on every change. The start, before
     * and count arguments are ignored.
     */
    val textChangeListener: (CharSequence?, Int, Int, Int) -> Unit by lazy {
        { text, _, _, _ -> adapter.filter(text.toString()) }
    }

    /**
     * Only the IME Done action is consumed, and it submits the typed high school name. Any other
     * action returns false, so the default editor handling still runs.
     */
    val editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.onDoneHighSchoolInput(v.text.toString())
                    true
                }

                else -> false
            }
        }

    /**
     * The close is delayed: the slide-down animation plays on the root view first, and the
     * activity is really finished only in onAnimationEnd.
     */
    override fun finish() {
        AnimationUtils.loadAnimation(this, R.anim.slide_out_down)
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        /* no-op */
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        finishAfterAnimation()
                        // A zero window transition stops the system from animating the closing
                        // screen a second time after the view animation.
                        overridePendingTransition(0, 0)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                        /* no-op */
                    }
                })
            }.also {
                binding.root.startAnimation(it)
            }
    }

    /**
     * Lets the animation listener reach the base finish. Calling the overridden finish there would
     * start the animation again.
     */
    private fun finishAfterAnimation() {
        super.finish()
    }

    override fun onBackPressed() {
        // When canGoBack returns true, the press is consumed here and the activity stays open.
        if (!viewModel.canGoBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // overrideActivityTransition needs API 34. Older versions fall back to
        // overridePendingTransition with the same animations.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_in_up,
                R.anim.fade_in
            )
        } else {
            overridePendingTransition(R.anim.slide_in_up, R.anim.fade_in)
        }

        viewModel.onCreate()

        // Binding variables: this activity, the view model and the list adapter
        binding.run {
            setVariable(4, this@EducationInputDialogActivity)
            setVariable(529, viewModel)
            setVariable(443, adapter)
            executePendingBindings()
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // All three list flows feed the same adapter, so the most recent non-empty emission
            // replaces its source list. Empty lists are skipped, which keeps the previous list,
            // and items are trimmed, so " Seoul " becomes "Seoul".
            launch {
                viewModel.universityList
                    .filter { it.isNotEmpty() }
                    .map { list -> list.map { item -> item.trim() } }
                    .collectFlow {
                        adapter.updateSourceList(it)
                    }
            }

            launch {
                viewModel.universityMajorList
                    .filter { it.isNotEmpty() }
                    .map { list -> list.map { item -> item.trim() } }
                    .collectFlow {
                        adapter.updateSourceList(it)
                    }
            }

            launch {
                viewModel.graduateSchoolMajorList
                    .filter { it.isNotEmpty() }
                    .map { list -> list.map { item -> item.trim() } }
                    .collectFlow {
                        adapter.updateSourceList(it)
                    }
            }

            launch {
                viewModel.finish.collectFlow {
                    // Destructuring is positional, so this order must match the component order of
                    // viewModel.result.
                    val (finalEducation, university, highSchool, universityMajor, graduateSchoolMajor) =
                        viewModel.result

                    val intent = Intent()
                    if (types.contains(InputType.FINAL_EDUCATION)) {
                        intent.putExtra("FINAL_EDUCATION", finalEducation)
                    }
                    // Both school values are written here. If SEARCH_UNIVERSITY is also requested,
                    // the same key is simply written again with the same value.
                    if (types.contains(InputType.SEARCH_SCHOOL_NAME)) {
                        intent.putExtra("SEARCH_UNIVERSITY", university)
                        intent.putExtra("INPUT_HIGH_SCHOOL", highSchool)
                    }
                    if (types.contains(InputType.SEARCH_UNIVERSITY)) {
                        intent.putExtra("SEARCH_UNIVERSITY", university)
                    }
                    if (types.contains(InputType.INPUT_HIGH_SCHOOL)) {
                        intent.putExtra("INPUT_HIGH_SCHOOL", highSchool)
                    }
                    if (types.contains(InputType.SEARCH_MAJOR_UNIVERSITY)) {
                        intent.putExtra("SEARCH_MAJOR_UNIVERSITY", universityMajor)
                    }
                    if (types.contains(InputType.SEARCH_MAJOR_GRADUATE_SCHOOL)) {
                        intent.putExtra("SEARCH_MAJOR_GRADUATE_SCHOOL", graduateSchoolMajor)
                    }
                    // RESULT_OK is set even when no type matched, in which case the intent has no
                    // extras.
                    setResult(RESULT_OK, intent)

                    // Runs the overridden finish, so the result is delivered after the slide-down
                    // animation.
                    finish()
                }
            }
        }
    }
}
