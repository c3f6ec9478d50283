/*
 * Static setters that fill MoreContentActivity's fields: one ToastPresenter and three javax.inject
 * Providers typed on item and banner view models. Each call writes its argument unchanged, and no
 * call reads another's field, so order does not matter.
 */
package com.caldetix.jasoseol.features.morecontent;

import javax.inject.Provider;

import app.garmeren.listitem.ClosedCompanyItemViewModel;
import app.mivavio.item.MivaVioItemViewModel;
import app.main.viewmodels.BannerViewModel;

import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

public final class MoreContentActivityInjector {

    public static void injectToastProvider(
            MoreContentActivity instance,
            ToastPresenter toastProvider
    ) {
        // The field called toastProvider holds a ToastPresenter object itself, not a javax.inject
        // Provider, unlike the three other fields set here.
        instance.toastProvider = toastProvider;
    }

    /**
     * Fills employmentItemViewModelProvider with the Provider typed on
     * MivaVioItemViewModel.
     */
    public static void injectEmploymentItemViewModelProvider(
            MoreContentActivity instance,
            Provider<MivaVioItemViewModel> employmentItemViewModelProvider
    ) {
        // RecruitListTotalFragment also keeps a MivaVioItemViewModel provider under the field name
        // employmentItemViewModelProvider.
        instance.employmentItemViewModelProvider = employmentItemViewModelProvider;
    }

    /**
     * Fills closedCompanyGroupItemViewModelProvider with the Provider typed on
     * ClosedCompanyItemViewModel.
     */
    public static void injectClosedCompanyGroupItemViewModelProvider(
            MoreContentActivity instance,
            Provider<ClosedCompanyItemViewModel> closedCompanyGroupItemViewModelProvider
    ) {
        instance.closedCompanyGroupItemViewModelProvider = closedCompanyGroupItemViewModelProvider;
    }

    /**
     * Fills bannerViewModelProvider with the Provider typed on BannerViewModel.
     */
    public static void injectBannerViewModelProvider(
            MoreContentActivity instance,
            Provider<BannerViewModel> bannerViewModelProvider
    ) {
        instance.bannerViewModelProvider = bannerViewModelProvider;
    }
}
