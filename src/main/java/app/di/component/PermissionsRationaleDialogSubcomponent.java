/*
 * Registers PermissionsRationaleDialogFragment's injector with dagger-android through Binding,
 * installed in Hilt's SingletonComponent. Having no modules, it can give the fragment only what
 * the singleton component already binds.
 */
package app.di.component;

import com.caldetix.jasoseol.features.sign.PermissionsRationaleDialogFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for PermissionsRationaleDialogFragment: inject(PermissionsRationaleDialogFragment) is its only member.
 */
@Subcomponent
public interface PermissionsRationaleDialogSubcomponent extends AndroidInjector<PermissionsRationaleDialogFragment> {
  /**
   * create receives the fragment and binds it into the new graph, which has no modules.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PermissionsRationaleDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = PermissionsRationaleDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Lookup is by the fragment's exact class; if there is no entry, the dispatching injector
     * throws IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(PermissionsRationaleDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
