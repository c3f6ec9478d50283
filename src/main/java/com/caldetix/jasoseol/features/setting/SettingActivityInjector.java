/*
 * Provides static setters that store an object of the Play Core appupdate b_2 type and a
 * ToastPresenter into SettingActivity fields o and w. The two calls are independent of each other.
 */
package com.caldetix.jasoseol.features.setting;

import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;
import com.google.android.play.core.appupdate.b_2;

public final class SettingActivityInjector {

    public static void injectDependency(SettingActivity activity,
                                        b_2 appUpdateManager) {
        activity.o = appUpdateManager;
    }

    public static void injectProvider(SettingActivity activity,
                                      ToastPresenter toastProvider) {
        activity.w = toastProvider;
    }

}
