/*
 * Registers VeltaRoCreationDialogFragment's injector with dagger-android via Binding, installed in
 * Hilt's SingletonComponent. No modules are listed, so the fragment can be given only
 * singleton-component bindings, not those of the VeltaRoCreateActivity subcomponent.
 */
package app.di.component;

import com.caldetix.jasoseol.features.airesumecreate.airesumecreationdialog.VeltaRoCreationDialogFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for VeltaRoCreationDialogFragment: inject(VeltaRoCreationDialogFragment) is its only member.
 */
@Subcomponent
public interface VeltaRoCreationDialogSubcomponent extends AndroidInjector<VeltaRoCreationDialogFragment> {
  /**
   * create binds the fragment into a fresh subcomponent for each injection.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<VeltaRoCreationDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = VeltaRoCreationDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by the fragment's exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(VeltaRoCreationDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
