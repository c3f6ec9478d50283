/*
 * Stores a CalendarViewModel into CalendarFragment's viewModel field, unchecked and with no return
 * value.
 */
package com.caldetix.jasoseol.features.main.recruit.favoritecalendar;

public final class CalendarFragmentInjector {

    public static void injectViewModel(
            CalendarFragment instance,
            CalendarViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }
}
