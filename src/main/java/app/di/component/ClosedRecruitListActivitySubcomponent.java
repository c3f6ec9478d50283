/*
 * Lets dagger-android inject ClosedRecruitListActivity. Binding, installed in Hilt's
 * SingletonComponent, declares this subcomponent as a singleton child and keys its Factory by the
 * activity class. Its graph adds ClosedRecruitListModule, taken from the garmeren.di package, plus
 * ViewModelFactory.Binding.
 */
package app.di.component;

import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListActivity;

import dagger.android.AndroidInjector;
import com.caldetix.jasoseol.features.garmeren.di.ClosedRecruitListModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for ClosedRecruitListActivity: inject(ClosedRecruitListActivity) is its only member.
 */
@Subcomponent(modules = {ClosedRecruitListModule.class, ViewModelFactory.Binding.class})
public interface ClosedRecruitListActivitySubcomponent extends AndroidInjector<ClosedRecruitListActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ClosedRecruitListActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ClosedRecruitListActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * A duplicate key for this class anywhere in the singleton graph would fail Dagger's
     * compile-time check.
     */
    @Binds
    @IntoMap
    @ClassKey(ClosedRecruitListActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
