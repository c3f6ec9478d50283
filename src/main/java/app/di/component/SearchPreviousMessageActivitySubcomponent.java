/*
 * Lets dagger-android inject SearchPreviousMessageActivity. Binding, installed in Hilt's
 * SingletonComponent, declares this child subcomponent and keys its Factory by the activity class.
 * Its graph adds SearchPreviousMessageModule and ViewModelFactory.Binding to the singleton
 * bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessageActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import features.searchmessage.di.SearchPreviousMessageModule;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for SearchPreviousMessageActivity: inject(SearchPreviousMessageActivity) is its only member.
 */
@Subcomponent(modules = {SearchPreviousMessageModule.class, ViewModelFactory.Binding.class})
public interface SearchPreviousMessageActivitySubcomponent extends AndroidInjector<SearchPreviousMessageActivity> {
  // Each injection calls create with the activity, which binds it so SearchPreviousMessageModule
  // can depend on it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchPreviousMessageActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SearchPreviousMessageActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by the exact class, so a subclass needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchPreviousMessageActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
