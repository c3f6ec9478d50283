package com.caldetix.jasoseol.features.recruitdetail;

import app.inappreview.InAppReviewManager;

import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import app.ui.companyinsight.CompanyInsightItemViewModel;

/**
 * Each setter writes one RecruitActivity field, and the method name does not match the field.
 * injectOwnerHelper sets inAppReviewProvider, and injectChannelSource sets
 * recommendedCompanyInsightsViewModelProvider.
 */
public final class RecruitActivityInjector {
    public static void injectAndroidInjector(RecruitActivity recruitActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        recruitActivity.fragmentInjector = dispatchingAndroidInjector;
    }

    public static void injectOwnerHelper(RecruitActivity recruitActivity, InAppReviewManager inAppReviewManager) {
        recruitActivity.inAppReviewProvider = inAppReviewManager;
    }

    public static void injectChannelSource(RecruitActivity recruitActivity, Provider<CompanyInsightItemViewModel> provider) {
        recruitActivity.recommendedCompanyInsightsViewModelProvider = provider;
    }

    /**
     * The ToastPresenter is kept in toastProvider.
     */
    public static void injectProvider(RecruitActivity recruitActivity, ToastPresenter toastPresenter) {
        recruitActivity.toastProvider = toastPresenter;
    }

    public static void injectViewModel(RecruitActivity recruitActivity, RecruitViewModel recruitViewModel) {
        recruitActivity.viewModel = recruitViewModel;
    }
}
