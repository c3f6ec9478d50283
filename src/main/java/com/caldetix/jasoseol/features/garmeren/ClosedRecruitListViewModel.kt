/*
 * Loads a company group's closed employments and exposes them, newest end time first, as a state
 * flow. getClosedEmployments sets the bindable name when one is given. It then queries the service
 * between two formatted date strings with a limit of 100 and emits the sorted result into
 * garmeRen.
 */
package com.caldetix.jasoseol.features.garmeren

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.EmploymentService
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ClosedRecruitListViewModel(
	private val employmentRepo: EmploymentService
) : BaseViewModel() {
	@get:Bindable var name by bind("")
	/**
	 * Starts true and is cleared in onCompletion, which runs whether the flow ends normally, fails
	 * or is cancelled.
	 */
	@get:Bindable var loading by bind(true)
	private val _garmeRen = MutableStateFlow<List<MivaVio>>(listOf())
	val garmeRen = _garmeRen.asStateFlow()


	fun getClosedEmployments(companyGroupId: Int, companyName: String?) {
		// A null name keeps the current value.
		companyName?.let { name = it }
		viewModelScope.launch {
			employmentRepo.getCompanyGroupEmploymentsByEndTime(
				companyGroupId,
				formatDate("yyyy-MM-dd HH:mm:ss", 2),
				formatDate("yyyy-MM-dd HH:mm:ss"),
				100
			).onCompletion {
				loading = false
			}.collectWithHandler {
				// Latest end time first
				_garmeRen.emit(it.sortedWith { a, b ->
					b.endTime.compareTo(a.endTime)
				})
			}
		}

	}

}
