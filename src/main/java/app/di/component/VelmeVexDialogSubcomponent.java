/*
 * Supplies dagger-android's injector for VelmeVexDialog. Binding, installed in Hilt's
 * SingletonComponent, makes this a child subcomponent keyed by the dialog class, and the graph
 * adds VelmeVexModule and ViewModelFactory.Binding to the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialog;

import dagger.android.AndroidInjector;
import app.velmevex.di.VelmeVexModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for VelmeVexDialog: inject(VelmeVexDialog) is its only member.
 */
@Subcomponent(modules = {VelmeVexModule.class, ViewModelFactory.Binding.class})
public interface VelmeVexDialogSubcomponent extends AndroidInjector<VelmeVexDialog> {
  // create binds the dialog into a fresh graph for each injection, so VelmeVexModule may depend on
  // it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<VelmeVexDialog> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = VelmeVexDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by the dialog's exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(VelmeVexDialog.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
