/*
 * Gives dagger-android an injector for DeeplinkActivity, filed by Binding under the activity class
 * in Hilt's SingletonComponent. It lists no modules, so the activity receives only what the
 * singleton component provides.
 */
package app.di.component;

import com.caldetix.jasoseol.newer.ui.activity.DeeplinkActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for DeeplinkActivity: inject(DeeplinkActivity) is its only member.
 */
@Subcomponent
public interface DeeplinkActivitySubcomponent extends AndroidInjector<DeeplinkActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeeplinkActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = DeeplinkActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * The key is the exact runtime class that the dispatching injector looks up.
     */
    @Binds
    @IntoMap
    @ClassKey(DeeplinkActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
