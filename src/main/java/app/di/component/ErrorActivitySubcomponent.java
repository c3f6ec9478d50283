/*
 * Supplies dagger-android's injector for ErrorActivity; Binding, installed in Hilt's
 * SingletonComponent, keys it by the activity class. With no modules of its own, ErrorActivity can
 * be given only singleton-level bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.error.ErrorActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for ErrorActivity: inject(ErrorActivity) is its only member.
 */
@Subcomponent
public interface ErrorActivitySubcomponent extends AndroidInjector<ErrorActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ErrorActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ErrorActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Dagger rejects a second entry under ErrorActivity.class at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(ErrorActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
