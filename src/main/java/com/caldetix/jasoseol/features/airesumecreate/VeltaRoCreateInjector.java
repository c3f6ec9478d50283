package com.caldetix.jasoseol.features.airesumecreate;

import com.caldetix.jasoseol.newer.utils.provider.AlarmManager;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets four VeltaRoCreateActivity fields by direct assignment; they must stay visible to this
 * package, and calls may come in any order.
 */
public final class VeltaRoCreateInjector {

    public static void injectViewModel(VeltaRoCreateActivity instance, VeltaRoCreateViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectToastProvider(VeltaRoCreateActivity instance, ToastPresenter toastProvider) {
        instance.toastProvider = toastProvider;
    }

    public static void injectAlarmManager(VeltaRoCreateActivity instance, AlarmManager alarmManager) {
        instance.alarmManager = alarmManager;
    }

    /**
     * Only Object-typed injectors are accepted here.
     */
    public static void injectFragmentInjector(
            VeltaRoCreateActivity instance, DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
