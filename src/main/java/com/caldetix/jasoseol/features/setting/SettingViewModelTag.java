package com.caldetix.jasoseol.features.setting;

/**
 * Keep this string in step if the view model's package or name changes.
 */
public final class SettingViewModelTag {

    // Fully qualified view model class name, used as a lookup key.
    public static String tag = "com.caldetix.jasoseol.features.setting.SettingViewModel";
}
