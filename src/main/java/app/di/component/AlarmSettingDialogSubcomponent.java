/*
 * Gives dagger-android an injector for AlarmSettingDialogFragment via Binding, installed in Hilt's
 * SingletonComponent. It declares no modules, so the fragment's injected members must all be
 * satisfiable from singleton-level bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for AlarmSettingDialogFragment: inject(AlarmSettingDialogFragment) is its only member.
 */
@Subcomponent
public interface AlarmSettingDialogSubcomponent extends AndroidInjector<AlarmSettingDialogFragment> {
  /**
   * A new subcomponent is created through this factory for every fragment instance injected, with
   * that instance bound in.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AlarmSettingDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = AlarmSettingDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(AlarmSettingDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
