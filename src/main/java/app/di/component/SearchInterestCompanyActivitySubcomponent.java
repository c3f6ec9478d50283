/*
 * Supplies dagger-android's injector for SearchInterestCompanyActivity. Binding, installed in
 * Hilt's SingletonComponent, declares this child subcomponent and maps the activity's class to its
 * Factory. SearchInterestCompanyModule and ViewModelFactory.Binding add bindings seen only inside
 * it.
 */
package app.di.component;

import com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyActivity;

import dagger.android.AndroidInjector;
import app.di.searchinterestcompany.SearchInterestCompanyModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for SearchInterestCompanyActivity: inject(SearchInterestCompanyActivity) is its only member.
 */
@Subcomponent(modules = {SearchInterestCompanyModule.class, ViewModelFactory.Binding.class})
public interface SearchInterestCompanyActivitySubcomponent extends AndroidInjector<SearchInterestCompanyActivity> {
  // create binds the activity, so SearchInterestCompanyModule may take it as a parameter; one
  // subcomponent is built per injection.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchInterestCompanyActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SearchInterestCompanyActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * A duplicate class key fails at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchInterestCompanyActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
