/*
 * Registers an AlarmSettingActivity injector with dagger-android. Binding, installed in Hilt's
 * SingletonComponent, makes this a child subcomponent and keys its Factory by the activity class.
 * AlarmSettingModule and ViewModelFactory.Binding are added to what the singleton component binds.
 */
package app.di.component;

import com.caldetix.jasoseol.features.alarmsetting.AlarmSettingActivity;

import dagger.android.AndroidInjector;
import app.di.alarmsetting.AlarmSettingModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for AlarmSettingActivity: inject(AlarmSettingActivity) is its only member.
 */
@Subcomponent(modules = {AlarmSettingModule.class, ViewModelFactory.Binding.class})
public interface AlarmSettingActivitySubcomponent extends AndroidInjector<AlarmSettingActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AlarmSettingActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = AlarmSettingActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * The similarly named AlarmSettingDialogFragment has its own key, and its own subcomponent
     * without these modules.
     */
    @Binds
    @IntoMap
    @ClassKey(AlarmSettingActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
