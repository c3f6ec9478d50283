/*
 * Registers EnterChannelDialogFragment's injector with dagger-android via Binding, installed in
 * Hilt's SingletonComponent. No modules are added, so the fragment can receive only
 * singleton-component bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.common.dialog.enterchannel.EnterChannelDialogFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for EnterChannelDialogFragment: inject(EnterChannelDialogFragment) is its only member.
 */
@Subcomponent
public interface EnterChannelDialogSubcomponent extends AndroidInjector<EnterChannelDialogFragment> {
  /**
   * Each injected fragment gets a new subcomponent made by this factory, with the fragment bound
   * in.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EnterChannelDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = EnterChannelDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * The class key must match the fragment's runtime class exactly.
     */
    @Binds
    @IntoMap
    @ClassKey(EnterChannelDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
