/*
 * Static setters that assign each dependency of InterestedEmploymentActivity directly to its
 * field, one field per method, so callers may invoke them in any order.
 */
package com.caldetix.jasoseol.features.interestedemployment;

import resource.ResourceProvider;

import com.caldetix.jasoseol.newer.utils.provider.AlarmManager;

public final class InterestedEmploymentActivityInjector {
    // 각 필드에 대한 인젝션 옵션 제공
    public static void injectResourceProvider(InterestedEmploymentActivity activity,
                                              ResourceProvider resourceProvider) {
        activity.resourceProvider = resourceProvider;
    }

    public static void injectAlarmManager(InterestedEmploymentActivity activity, AlarmManager alarmManager) {
        activity.alarmManager = alarmManager;
    }

    public static void injectViewModel(InterestedEmploymentActivity activity,
                                                           InterestedEmploymentViewModel viewModel) {
        // The ViewModel instance is assigned as given; nothing here creates or scopes it.
        activity.viewModel = viewModel;
    }
}
