package app.di.main;

import com.caldetix.jasoseol.features.main.home.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import home.injection.HomeModule;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for the home tab: inject(HomeFragment) is its only member.
 */
@Subcomponent(modules = {HomeModule.class, ViewModelFactory.Binding.class})
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HomeFragment> {}

  /** Its entry in the injector map of MainActivity, the tab's host. */
  @Module(subcomponents = HomeFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
