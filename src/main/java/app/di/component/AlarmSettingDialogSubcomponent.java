package app.di.component;

import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(AlarmSettingDialogFragment) is its only member.
 */
public interface AlarmSettingDialogSubcomponent extends AndroidInjector<AlarmSettingDialogFragment> {
}
