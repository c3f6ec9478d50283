/*
 * Lists the recruit entries referenced by a required UserNotification extra. onCreate hands the
 * notification to the view model, which starts the load. It then binds the view model and the
 * adapter, and subscribes so that each non-empty list from ecListRelay is sent to the adapter.
 * Favorite toggles from the rows go back to viewModel.observeFavorite, which republishes the list.
 * Each resume pushes ALARM and then RECRUITLIST onto PathTracker.
 */
package com.caldetix.jasoseol.features.alarm.recruitlist

import javax.inject.Provider
import android.os.Bundle
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.model.model.UserNotification
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.alarm.recruitlist.adapter.AlarmRecruitListAdapter
import app.databinding.AlarmRecruitListBinding
import javax.inject.Inject
import app.mivavio.item.MivaVioItemViewModel

class AlarmRecruitListActivity(
    override val layoutId: Int = R.layout.alarm_recruit_list
) : BaseActivity<AlarmRecruitListBinding>() {
    private val userNotification by requireBundle<UserNotification>("UserNotification")

    /**
     * Lazy, so the injected viewModelProvider is read only when the adapter is first used in
     * onCreate.
     */
    private val adapter by lazy {
        AlarmRecruitListAdapter(
            RecruitListType.ALARM.value,
            ::onFavoriteChanged,
            viewModelProvider
        )
    }

    private fun onFavoriteChanged(ecId: Int, favorite: Boolean) {
        viewModel.observeFavorite(ecId, favorite)
    }

    @Inject
    lateinit var viewModelProvider: Provider<MivaVioItemViewModel>

    @Inject
    lateinit var viewModel: AlarmRecruitListViewModel

    private fun observeEcList() {
        // The relay starts with an empty list and replays its latest value. The filter keeps that
        // initial empty list away from the adapter.
        viewModel.ecListRelay
            .filter { it.isNotEmpty() }
            .subscribeNext {
                adapter.submitList(it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before the subscription. A result that arrives early is still delivered,
        // because the BehaviorRelay replays its latest value.
        viewModel.setData(userNotification)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.listAdapter, adapter)
        binding.executePendingBindings()
        observeEcList()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen pushes both paths again.
        PathTracker.push(Path.ALARM)
        PathTracker.push(Path.RECRUITLIST)
    }
}
