/*
 * Registers SearchLanguageExamActivity's injector with dagger-android via Binding, installed in
 * Hilt's SingletonComponent. Since no modules are listed, the activity can receive only
 * singleton-component bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for SearchLanguageExamActivity: inject(SearchLanguageExamActivity) is its only member.
 */
@Subcomponent
public interface SearchLanguageExamActivitySubcomponent extends AndroidInjector<SearchLanguageExamActivity> {
  /**
   * create binds the activity into a new subcomponent that has no modules.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchLanguageExamActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SearchLanguageExamActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * If this entry were missing, injecting the activity would throw IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchLanguageExamActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
