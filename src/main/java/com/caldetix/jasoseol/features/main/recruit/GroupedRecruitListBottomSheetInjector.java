package com.caldetix.jasoseol.features.main.recruit;

import com.caldetix.jasoseol.newer.utils.provider.AlarmManager;

public final class GroupedRecruitListBottomSheetInjector {

    /**
     * This method fills viewModel, while injectListViewModel fills listViewModel. The differing
     * parameter types keep the two from being mixed up.
     */
    public static void injectViewModel(
            GroupedRecruitListBottomSheetDialogFragment instance,
            GroupedRecruitListDialogViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }

    public static void injectListViewModel(
            GroupedRecruitListBottomSheetDialogFragment instance,
            GroupedRecruitListViewModel listViewModel
    ) {
        instance.listViewModel = listViewModel;
    }

    public static void injectAlarmManager(
            GroupedRecruitListBottomSheetDialogFragment instance,
            AlarmManager alarmManager
    ) {
        instance.alarmManager = alarmManager;
    }
}
