package com.caldetix.jasoseol.features.alarm.recruitlist;

import I9.a_2;

import app.mivavio.item.MivaVioItemViewModel;

/**
 * Writes AlarmRecruitListActivity fields directly; they must stay package-visible, and null is
 * stored unchecked.
 */
public final class AlarmRecruitListActivityInjector {

    public static void injectViewModel(AlarmRecruitListActivity instance, AlarmRecruitListViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Fills viewModelProvider; no adapter is built here.
     */
    public static void injectAdapter(
            AlarmRecruitListActivity instance,
            a_2<MivaVioItemViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
