/*
 * Static setters fill RecruitActivity's dependencies: a fragment dispatcher, an in-app review
 * manager, a provider of company insight item view models, a toast presenter and the view model.
 * Arguments are stored without checks, so a null argument is kept as null. Setter order does not
 * matter because each setter writes a different field.
 */
package com.caldetix.jasoseol.features.recruitdetail;

import app.inappreview.InAppReviewManager;

import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import app.ui.companyinsight.CompanyInsightItemViewModel;

/**
 * Each setter writes one RecruitActivity field.
 */
public final class RecruitActivityInjector {
    public static void injectFragmentInjector(RecruitActivity recruitActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        recruitActivity.fragmentInjector = dispatchingAndroidInjector;
    }

    public static void injectInAppReviewProvider(RecruitActivity recruitActivity, InAppReviewManager inAppReviewManager) {
        recruitActivity.inAppReviewProvider = inAppReviewManager;
    }

    /**
     * Stores the Provider object itself rather than a view model, so the activity can get view
     * models from it later through get().
     */
    public static void injectRecommendedCompanyInsightsViewModelProvider(RecruitActivity recruitActivity, Provider<CompanyInsightItemViewModel> recommendedCompanyInsightsViewModelProvider) {
        recruitActivity.recommendedCompanyInsightsViewModelProvider = recommendedCompanyInsightsViewModelProvider;
    }

    public static void injectToastProvider(RecruitActivity recruitActivity, ToastPresenter toastPresenter) {
        recruitActivity.toastProvider = toastPresenter;
    }

    public static void injectViewModel(RecruitActivity recruitActivity, RecruitViewModel recruitViewModel) {
        recruitActivity.viewModel = recruitViewModel;
    }
}
