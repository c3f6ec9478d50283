/*
 * Lets dagger-android inject AlarmWebViewActivity: Binding, installed in Hilt's
 * SingletonComponent, keys this subcomponent's Factory by the activity class. No modules are
 * listed, so only the singleton component's bindings reach the activity.
 */
package app.di.component;

import com.caldetix.jasoseol.features.alarm.alarm.AlarmWebViewActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for AlarmWebViewActivity: inject(AlarmWebViewActivity) is its only member.
 */
@Subcomponent
public interface AlarmWebViewActivitySubcomponent extends AndroidInjector<AlarmWebViewActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AlarmWebViewActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = AlarmWebViewActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * A missing entry would make the dispatching injector throw IllegalArgumentException for this
     * activity.
     */
    @Binds
    @IntoMap
    @ClassKey(AlarmWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
