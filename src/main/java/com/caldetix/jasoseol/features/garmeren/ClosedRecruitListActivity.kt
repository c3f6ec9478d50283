/*
 * Shows a company group's closed recruitments. onCreate binds the injected view model and adapter
 * to the layout and asks the view model to load them, using the group id and name read from intent
 * extras. It then collects the view model's list flow and passes each new list to the adapter.
 * updateFavorite hands a favorite change for one item straight to the adapter.
 */
package com.caldetix.jasoseol.features.garmeren

import android.os.Bundle
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.garmeren.listadapter.ClosedRecruitListAdapter
import app.databinding.AbstractClosedRecruitListBinding
import extras.IntentExtra
import javax.inject.Inject
import kotlinx.coroutines.launch

class ClosedRecruitListActivity(
	private val layoutResId: Int = R.layout.abstract_closed_recruit_list
) : BaseActivity<AbstractClosedRecruitListBinding>() {

	@Inject
	lateinit var viewModel: ClosedRecruitListViewModel
	@Inject
	lateinit var listAdapter: ClosedRecruitListAdapter
	/**
	 * When the extra is missing this is -1, and that value is still passed to the load call.
	 */
	private val companyGroupId: Int by IntentExtra.create(this, "companyGroupId", -1)
	private val companyName: String? by IntentExtra.create(this, "companyGroupName", null)


	override val layoutId: Int get() = layoutResId

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding.setVariable(BR.viewModel, viewModel)
		binding.setVariable(BR.listAdapter, listAdapter)

		viewModel.getClosedEmployments(companyGroupId, companyName)

		// garmeRen starts as an empty list, so the adapter first gets an empty list.
		lifecycleScope.launch {
			viewModel.garmeRen.collectFlow {
				listAdapter.submitList(it)
			}
		}
	}

	/**
	 * Changes only the adapter's items, not the view model's list.
	 */
	fun updateFavorite(mivaVioId: Int, favorite: Boolean) {
		listAdapter.updateFavorite(mivaVioId to favorite)
	}
}
