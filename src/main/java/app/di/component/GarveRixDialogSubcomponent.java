/*
 * Lets dagger-android inject GarveRixDialog. Binding, installed in Hilt's SingletonComponent,
 * makes this a child subcomponent keyed by the dialog class, and the graph adds GarveRixModule and
 * ViewModelFactory.Binding to the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.recruitdetail.qnadialog.GarveRixDialog;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import garverix.GarveRixModule;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for GarveRixDialog: inject(GarveRixDialog) is its only member.
 */
@Subcomponent(modules = {GarveRixModule.class, ViewModelFactory.Binding.class})
public interface GarveRixDialogSubcomponent extends AndroidInjector<GarveRixDialog> {
  // create binds the GarveRixDialog being injected, so GarveRixModule can depend on it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GarveRixDialog> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = GarveRixDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(GarveRixDialog.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
