/*
 * Holds two bindable counts, interest duties and interest companies, loads them from repositories
 * when constructed, and updates them from the results of the duty and company screens. The click
 * handlers launch those screens through a launcher the fragment supplies via result. Until result
 * is called, clicks do nothing because the launcher is null. setResultData reads the new counts
 * from the returned intent's extras.
 */
package com.caldetix.jasoseol.features.userinfomodification

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Bindable
import api.DutyGroupRepository
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyActivity
import com.caldetix.jasoseol.features.userdutymodification.UserDutyModificationActivity
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

@HiltViewModel
class UserInterestCompanyViewModel @Inject constructor(
    private val dutyRepository: DutyGroupRepository,
    private val userRepository: UserService,
    private val toastProvider: ToastPresenter
) : BaseViewModel() {
    @get:Bindable
    var interestDutyCount by bind(0)

    @get:Bindable
    var interestCompanyCount by bind(0)

    private var launcher: ActivityResultLauncher<Intent>? = null

    init {
        getDutyGroup()
        getInterestCompany()
    }

    private fun getDutyGroup() {
        // An empty list leaves interestDutyCount at its current value, initially 0.
        subscribeWithHandler(dutyRepository.getUserDutyGroups()) { userDutyGroup ->
            if (userDutyGroup.isNotEmpty()) {
                setTotalDutyCount(userDutyGroup.size)
            }
        }
    }

    private fun getInterestCompany() {
        subscribeWithHandler(
            userRepository.getUserSpec(listOf(115))
                .flatMap { Single.just(it.specs) }
        ) { spec ->
            if (spec.isNotEmpty()) {
                // Content is comma-separated, so "a,b,c" gives 3. The empty check is needed
                // because "".split(",") yields one empty element and would count 1.
                interestCompanyCount = spec.first().content.let { if (it.isEmpty()) 0 else it.split(",").size }
            }
        }
    }

    private fun setTotalDutyCount(dutyCount: Int) {
        interestDutyCount = dutyCount
    }

    /**
     * Unlike the other setters, this shows a toast when the count returned from the search screen
     * is zero.
     */
    private fun setTotalInterestCompanyCount(companyCount: Int) {
        interestCompanyCount = companyCount

        if (interestCompanyCount == 0)
            toastProvider.showMessage(R.string.activity_search_interest_company_toast)

    }

    fun onClickInterestCompany(v: View) {
        launcher?.launch(
            Intent(
                v.context,
                SearchInterestCompanyActivity::class.java
            ).apply {
                putExtra("mode", "interest_company")
            })
    }

    fun onClickInterestDuty(v: View) {
        launcher?.launch(
            Intent(
                v.context,
                UserDutyModificationActivity::class.java
            )
        )
    }


    fun result(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    override fun onCleared() {
        super.onCleared()

        // Drops the reference so the cleared view model no longer holds the fragment's launcher.
        launcher = null
    }

    fun setResultData(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // -1 marks a missing extra, so only the counts actually returned are updated. For
                // example, an intent carrying just dutyCount=2 changes the duty count and leaves
                // the company count as it was.
                if (it.getIntExtra("companyCount", -1) != -1)
                    setTotalInterestCompanyCount(it.getIntExtra("companyCount", 0))

                if (it.getIntExtra("dutyCount", -1) != -1)
                    setTotalDutyCount(it.getIntExtra("dutyCount", 0))
            }
        }
    }
}
