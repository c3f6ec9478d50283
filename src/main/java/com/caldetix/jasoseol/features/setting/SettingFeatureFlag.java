/*
 * Marks settings as enabled; isEnabled unconditionally returns true.
 */
package com.caldetix.jasoseol.features.setting;

public final class SettingFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
