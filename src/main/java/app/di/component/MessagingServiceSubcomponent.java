/*
 * Lets dagger-android inject MessagingService. The nested Binding module is installed in Hilt's
 * singleton component and puts this subcomponent's Factory into the injector map under
 * MessagingService's class.
 */
package app.di.component;

import com.caldetix.jasoseol.MessagingService;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for MessagingService: inject(MessagingService) is its only member.
 */
@Subcomponent
public interface MessagingServiceSubcomponent extends AndroidInjector<MessagingService> {
  /**
   * dagger-android calls create with the service, and the returned subcomponent then injects it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MessagingService> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = MessagingServiceSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * The class key must be unique in the map; a second entry for MessagingService would fail at
     * compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(MessagingService.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
