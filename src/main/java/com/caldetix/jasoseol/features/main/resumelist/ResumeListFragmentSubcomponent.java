package com.caldetix.jasoseol.features.main.resumelist;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for the resume tab: inject(ResumeListFragment) is its only member.
 */
@Subcomponent(modules = {ResumeListModule.class, ViewModelFactory.Binding.class})
public interface ResumeListFragmentSubcomponent extends AndroidInjector<ResumeListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResumeListFragment> {}

  /** Its entry in dagger-android's injector map, seen by MainActivity's fragment injector. */
  @Module(subcomponents = ResumeListFragmentSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(ResumeListFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
