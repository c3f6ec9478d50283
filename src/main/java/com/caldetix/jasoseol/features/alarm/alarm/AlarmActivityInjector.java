package com.caldetix.jasoseol.features.alarm.alarm;

import I9.a_2;

import app.notification.NotificationItemViewModel;

/**
 * Writes AlarmActivity fields directly, so they must stay visible to this package.
 */
public final class AlarmActivityInjector {

    public static void injectViewModel(AlarmActivity instance, AlarmViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAdapter(
            AlarmActivity instance,
            a_2<NotificationItemViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
