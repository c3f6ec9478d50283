package com.caldetix.jasoseol.features.usercareerduty

import app.main.viewmodels.DutyChipViewModel
import app.main.viewmodels.DutyGroupChipViewModel
import app.main.viewmodels.DutyGroupItem
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * The duty lists of the duty screens (interest duties, duty modification), each on its own empty
 * list.
 */
@Module
object DutyListAdaptersModule {

    @Provides
    fun provideDutyMainListAdapter(viewModelProvider: Provider<DutyChipViewModel>): DutyMainListAdapter =
        DutyMainListAdapter(observableListOf<DutyNode>(), viewModelProvider)

    /**
     * Each duty group row (DutyGroupItem) gets its own chip list.
     */
    @Provides
    fun provideDutySubItemAdapter(viewModelProvider: Provider<DutyGroupChipViewModel>): DutySubItemAdapter =
        DutySubItemAdapter(observableListOf<DutyNode>(), viewModelProvider)

    @Provides
    fun provideDutySubListAdapter(viewModelProvider: Provider<DutyGroupItem>): DutySubListAdapter =
        DutySubListAdapter(observableListOf<DutyNode>(), viewModelProvider)
}
