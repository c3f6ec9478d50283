/*
 * Sets ScheduleDetailActivity's viewModel field from the given ScheduleDetailViewModel, without
 * checks.
 */
package com.caldetix.jasoseol.features.scheduledetail;

public final class ScheduleDetailActivityInjector {
    public static void injectViewModel(ScheduleDetailActivity scheduleDetailActivity, ScheduleDetailViewModel scheduleDetailViewModel) {
        scheduleDetailActivity.viewModel = scheduleDetailViewModel;
    }
}
