/*
 * Lets dagger-android inject SearchCompanyActivity. Binding, installed in Hilt's
 * SingletonComponent, adds this child subcomponent keyed by the activity class. Its graph combines
 * SearchCompanyModule and ViewModelFactory.Binding with the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.searchcompany.SearchCompanyActivity;

import dagger.android.AndroidInjector;
import app.di.searchcompany.SearchCompanyModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for SearchCompanyActivity: inject(SearchCompanyActivity) is its only member.
 */
@Subcomponent(modules = {SearchCompanyModule.class, ViewModelFactory.Binding.class})
public interface SearchCompanyActivitySubcomponent extends AndroidInjector<SearchCompanyActivity> {
  // create binds the activity being injected.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchCompanyActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SearchCompanyActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * SearchInterestCompanyActivity has a separate key, subcomponent and module; this entry
     * matches only SearchCompanyActivity itself.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchCompanyActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
