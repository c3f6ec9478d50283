package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.newer.ui.widget.recyclerview.PagingDelegatorImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import recyclerview.PagedLoader

/**
 * The closed company group list pages its postings through its own loader.
 */
@Module
@InstallIn(FragmentComponent::class)
object ClosedCompanyGroupListModule {
    @Provides
    fun providePagedLoader(): PagedLoader = PagingDelegatorImpl()
}
