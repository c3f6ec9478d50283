package app.di.main;

import com.caldetix.jasoseol.features.main.bravira.BraviraFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import bravira.viewmodel.BraviraViewModelFactory;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for the web (pass-coach) tab: inject(BraviraFragment) is its only member.
 */
@Subcomponent(modules = {BraviraViewModelFactory.class, ViewModelFactory.Binding.class})
public interface BraviraFragmentSubcomponent extends AndroidInjector<BraviraFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BraviraFragment> {}

  /** Its entry in the injector map of MainActivity, the tab's host. */
  @Module(subcomponents = BraviraFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(BraviraFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
