/*
 * Registers the injector for ChannelBottomSheetDialogFragment with dagger-android. Binding,
 * installed in Hilt's SingletonComponent, makes this a child subcomponent keyed by the fragment
 * class. ChannelSelectModule and ViewModelFactory.Binding add to the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.main.chat.dialog.ChannelBottomSheetDialogFragment;

import dagger.android.AndroidInjector;
import app.di.chat.ChannelSelectModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for ChannelBottomSheetDialogFragment: inject(ChannelBottomSheetDialogFragment) is its only member.
 */
@Subcomponent(modules = {ChannelSelectModule.class, ViewModelFactory.Binding.class})
public interface ChannelBottomSheetDialogSubcomponent extends AndroidInjector<ChannelBottomSheetDialogFragment> {
  // create binds the fragment instance into the new graph.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChannelBottomSheetDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ChannelBottomSheetDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed separately from ChannelActivity, so the sheet's graph has ChannelSelectModule rather
     * than ChannelModule.
     */
    @Binds
    @IntoMap
    @ClassKey(ChannelBottomSheetDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
