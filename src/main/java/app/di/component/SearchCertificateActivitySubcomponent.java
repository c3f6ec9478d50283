/*
 * Registers SearchCertificateActivity's injector with dagger-android through Binding, installed in
 * Hilt's SingletonComponent. With no modules, the activity can be given only what the singleton
 * component binds.
 */
package app.di.component;

import com.caldetix.jasoseol.features.searchcertificate.SearchCertificateActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for SearchCertificateActivity: inject(SearchCertificateActivity) is its only member.
 */
@Subcomponent
public interface SearchCertificateActivitySubcomponent extends AndroidInjector<SearchCertificateActivity> {
  /**
   * create binds the activity into a new subcomponent, without modules, for each injection.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchCertificateActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SearchCertificateActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Lookup is by the activity's exact class, and a duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchCertificateActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
