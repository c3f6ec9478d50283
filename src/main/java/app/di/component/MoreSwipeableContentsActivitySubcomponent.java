/*
 * Supplies dagger-android's injector for MoreSwipeableContentsActivity. Binding, installed in
 * Hilt's SingletonComponent, declares this subcomponent as a singleton child and keys its Factory
 * by the activity class. MoreSwipeableContentsModule, from the feature's di package, and
 * ViewModelFactory.Binding add bindings seen only here.
 */
package app.di.component;

import com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsActivity;

import com.caldetix.jasoseol.features.moreswipeablecontents.di.MoreSwipeableContentsModule;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for MoreSwipeableContentsActivity: inject(MoreSwipeableContentsActivity) is its only member.
 */
@Subcomponent(modules = {MoreSwipeableContentsModule.class, ViewModelFactory.Binding.class})
public interface MoreSwipeableContentsActivitySubcomponent extends AndroidInjector<MoreSwipeableContentsActivity> {
  // create binds the activity being injected, and the dispatching injector builds one subcomponent
  // per activity instance.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MoreSwipeableContentsActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = MoreSwipeableContentsActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(MoreSwipeableContentsActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
