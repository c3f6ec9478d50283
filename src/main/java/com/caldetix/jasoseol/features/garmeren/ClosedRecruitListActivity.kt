package com.caldetix.jasoseol.features.garmeren

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.garmeren.listadapter.ClosedRecruitListAdapter
import app.databinding.AbstractClosedRecruitListBinding
import extras.delegates.intentExtra
import kotlinx.coroutines.launch

class ClosedRecruitListActivity(
	private val layoutResId: Int = R.layout.abstract_closed_recruit_list
) : BaseActivity<AbstractClosedRecruitListBinding>() {

	lateinit var viewModel: ClosedRecruitListViewModel
	lateinit var listAdapter: ClosedRecruitListAdapter
	/**
	 * Falls back to -1 when the intent has no extra; the request is still sent with it.
	 */
	private val companyGroupId: Int by intentExtra("companyGroupId", -1)
	private val companyName: String? by intentExtra("companyGroupName", null)


	override val layoutId: Int get() = layoutResId

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// viewModel and listAdapter are lateinit and must be assigned before this point, or
		// reading them throws.
		binding.setVariable(BR.viewModel, viewModel)
		binding.setVariable(BR.listAdapter, listAdapter)

		viewModel.getClosedEmployments(companyGroupId, companyName)

		// garmeRen starts as an empty list, so the adapter first gets an empty list.
		lifecycleScope.launch {
			viewModel.garmeRen.collectFlow {
				listAdapter.setItems(it)
			}
		}
	}

	fun updateFavorite(mivaVioId: Int, favorite: Boolean) {
		listAdapter.updateFavorite(mivaVioId to favorite)
	}
}
