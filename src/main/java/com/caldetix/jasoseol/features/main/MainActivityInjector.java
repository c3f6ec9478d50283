/*
 * Assigns each MainActivity dependency to its field through one static setter per field. Each
 * method is a plain assignment with no checks. The order of calls does not matter, a null argument
 * is stored as null, and a repeat call replaces the earlier value. The target fields must be
 * visible from this package.
 */
package com.caldetix.jasoseol.features.main;

import remoteconfig.RemoteConfigProvider;

import api.SettingsRepository;

import app.inappreview.InAppReviewManager;

import com.caldetix.jasoseol.common.provider.AdvertisementIdProvider;
import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager;
import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import dagger.android.DispatchingAndroidInjector;

import resource.ResourceProvider;

// 액티비티 멤버 의존성 주입
// 각 필드에 대해서는 별도의 메소드 필요
public final class MainActivityInjector {
    // 레이팅
    public static void injectInAppReviewProvider(MainActivity activity, InAppReviewManager inAppReviewProvider) {
        // The field named inAppReviewProvider holds an InAppReviewManager.
        activity.inAppReviewProvider = inAppReviewProvider;
    }

    public static void injectRemoteConfigProvider(MainActivity activity, RemoteConfigProvider remoteConfigProvider) {
        activity.remoteConfigProvider = remoteConfigProvider;
    }

    public static void injectAnalyticsManager(MainActivity activity, AnalyticsManager analyticsManager) {
        activity.analyticsManager = analyticsManager;
    }

    public static void injectAdvertisementIdProvider(MainActivity activity,
                                                     AdvertisementIdProvider advertisementIdProvider) {
        activity.advertisementIdProvider = advertisementIdProvider;
    }

    // 토스트
    public static void injectToastProvider(MainActivity activity, ToastPresenter toastProvider) {
        activity.toastProvider = toastProvider;
    }

    // 알람
    public static void injectAlarmManager(MainActivity activity, AlarmManager alarmManager) {
        activity.alarmManager = alarmManager;
    }

    // SettingsRepository
    public static void injectConfigRepository(MainActivity activity, SettingsRepository configRepository) {
        // Takes a SettingsRepository and stores it in the configRepository field.
        activity.configRepository = configRepository;
    }

    // 액티비티에 뷰모델 인젝션
    public static void injectViewModel(MainActivity activity, MainViewModel viewModel) {
        // The ViewModel is assigned as passed; its creation and lifetime are decided by the
        // caller.
        activity.viewModel = viewModel;
    }

    public static void injectBadgeManager(MainActivity activity, BadgeVisibilityRelay badgeManager) {
        // Stores the BadgeVisibilityRelay in the field named badgeManager.
        activity.badgeManager = badgeManager;
    }

    public static void injectResourceProvider(MainActivity activity, ResourceProvider resourceProvider) {
        activity.resourceProvider = resourceProvider;
    }

    // 액티비티 내부 컴포넌트 의존성 주입 트리거
    public static void injectFragmentInjector(MainActivity activity, DispatchingAndroidInjector<Object> fragmentInjector) {
        // Holds a dagger.android DispatchingAndroidInjector whose Object type parameter lets one
        // instance serve injection requests for any class it has a factory for.
        activity.fragmentInjector = fragmentInjector;
    }
}
