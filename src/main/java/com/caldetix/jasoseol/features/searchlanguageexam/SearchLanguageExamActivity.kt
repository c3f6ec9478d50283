/*
 * Shows a searchable list of language exams and returns the one the user taps to the caller. The
 * view model's flows drive the screen: loaded exams refill the adapter, typed text filters it
 * after a pause, and a close signal finishes the activity.
 */
package com.caldetix.jasoseol.features.searchlanguageexam

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.databinding.SearchLanguageExamBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.LanguageExam
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SearchLanguageExamActivity(
	@LayoutRes override val layoutId: Int = R.layout.search_language_exam
) : BaseActivity<SearchLanguageExamBinding>() {
	@Inject lateinit var viewModel: SearchLanguageExamViewModel

	/**
	 * Lazy, so the adapter is built in onCreate, after onItemClick below has been initialized.
	 */
	private val adapter: SearchLanguageExamListAdapter by lazy {
		SearchLanguageExamListAdapter(onItemClick = onItemClick)
	}

	// Returns the picked exam to the caller and closes the screen
	private val onItemClick: (LanguageExam) -> Unit = { clickedItem ->
		setResult(RESULT_OK, Intent().putExtra("LANGUAGE_EXAM", clickedItem))
		finish()
	}

	companion object {}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		with(binding) {
			setVariable(BR.viewModel, viewModel)
			setVariable(BR.listAdapter, adapter)
			executePendingBindings()
		}

		observeViewModel()
	}

	private fun observeViewModel() {
		// Each flow gets its own child coroutine so one suspended collection never blocks the
		// others.
		lifecycleScope.launch {
			launch {
				// Empty lists are dropped, so they never clear items already shown.
				viewModel.languageExamFlow
					.filter { it.isNotEmpty() }
					.collectFlow { adapter.data.replaceAllObservable(it) }
			}
			launch {
				viewModel.textChangedFlow
					.debounce(500L)
					.collectFlow { adapter.filter.filter(it) }
			}
			launch {
				viewModel.closeFlow.collectFlow { finish() }
			}
		}
	}

}
