/*
 * Declares the hook a Hilt component uses to inject SettingActivity.
 */
package com.caldetix.jasoseol.features.setting;

public interface SettingActivityComponent {
    void inject(SettingActivity injectedTarget);
}
