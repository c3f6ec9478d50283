/*
 * Supplies dagger-android's injector for SearchResumeActivity. Binding, installed in Hilt's
 * SingletonComponent, makes this a child subcomponent keyed by the activity class, and the graph
 * adds SearchResumeModule and ViewModelFactory.Binding to the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.searchresume.SearchResumeActivity;

import dagger.android.AndroidInjector;
import app.di.searchresume.SearchResumeModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for SearchResumeActivity: inject(SearchResumeActivity) is its only member.
 */
@Subcomponent(modules = {SearchResumeModule.class, ViewModelFactory.Binding.class})
public interface SearchResumeActivitySubcomponent extends AndroidInjector<SearchResumeActivity> {
  // create binds the activity into a graph that is built afresh for each injection.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchResumeActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SearchResumeActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * A second entry with this key would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchResumeActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
