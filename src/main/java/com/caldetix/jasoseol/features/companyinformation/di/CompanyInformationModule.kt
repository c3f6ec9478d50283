package com.caldetix.jasoseol.features.companyinformation.di

import com.caldetix.jasoseol.newer.ui.widget.recyclerview.PagingDelegatorImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import recyclerview.PagedLoader

/**
 * The company information screens' view models: each recruit list pages through its own loader.
 */
@Module
@InstallIn(ViewModelComponent::class)
object CompanyInformationModule {
    @Provides
    fun providePagedLoader(): PagedLoader = PagingDelegatorImpl()
}
