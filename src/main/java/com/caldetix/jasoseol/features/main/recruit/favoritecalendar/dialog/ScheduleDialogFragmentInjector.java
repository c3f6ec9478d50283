/*
 * Stores a ScheduleDialogViewModel into ScheduleDialogFragment's viewModel field, with no null
 * check and no return value.
 */
package com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog;

public final class ScheduleDialogFragmentInjector {

    public static void injectViewModel(
            ScheduleDialogFragment instance,
            ScheduleDialogViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }
}
