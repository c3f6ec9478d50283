/*
 * Lets dagger-android inject InterestedEmploymentActivity. Binding, installed in Hilt's
 * SingletonComponent, declares this child subcomponent and files its Factory under the activity's
 * class. InterestedEmploymentModule and ViewModelFactory.Binding add bindings that are visible
 * only within it.
 */
package app.di.component;

import com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentActivity;

import dagger.android.AndroidInjector;
import app.di.interestedemployment.InterestedEmploymentModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for InterestedEmploymentActivity: inject(InterestedEmploymentActivity) is its only member.
 */
@Subcomponent(modules = {InterestedEmploymentModule.class, ViewModelFactory.Binding.class})
public interface InterestedEmploymentActivitySubcomponent extends AndroidInjector<InterestedEmploymentActivity> {
  // The dispatching injector calls create with the activity and then calls inject on the result,
  // once per injection.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InterestedEmploymentActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = InterestedEmploymentActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * A missing entry means IllegalArgumentException at injection time.
     */
    @Binds
    @IntoMap
    @ClassKey(InterestedEmploymentActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
