/*
 * Sets an AlarmActivity's view model and a NotificationItemViewModel Provider by direct assignment
 * to its non-private fields. The Provider is stored without calling get on it.
 */
package com.caldetix.jasoseol.features.alarm.alarm;

import javax.inject.Provider;

import app.notification.NotificationItemViewModel;

public final class AlarmActivityInjector {

    public static void injectViewModel(AlarmActivity instance, AlarmViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectViewModelProvider(
            AlarmActivity instance,
            Provider<NotificationItemViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
