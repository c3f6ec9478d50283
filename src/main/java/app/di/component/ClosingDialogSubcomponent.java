/*
 * Supplies a dagger-android injector for ClosingDialogFragment; Binding, in Hilt's
 * SingletonComponent, files it under the fragment's class. No modules are declared, so only
 * singleton-component bindings can be injected into the fragment.
 */
package app.di.component;

import com.caldetix.jasoseol.features.main.dialog.close.ClosingDialogFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for ClosingDialogFragment: inject(ClosingDialogFragment) is its only member.
 */
@Subcomponent
public interface ClosingDialogSubcomponent extends AndroidInjector<ClosingDialogFragment> {
  /**
   * create is invoked once for each fragment injected.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ClosingDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ClosingDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Without this entry, injecting a ClosingDialogFragment would throw IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(ClosingDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
