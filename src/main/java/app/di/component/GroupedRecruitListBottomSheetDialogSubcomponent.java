/*
 * Registers the injector for GroupedRecruitListBottomSheetDialogFragment with dagger-android
 * through Binding, installed in Hilt's SingletonComponent.
 */
package app.di.component;

import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListBottomSheetDialogFragment;

import dagger.android.AndroidInjector;
import app.di.recruit3.GroupedRecruitModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * A subcomponent whose inherited inject method fills the bottom sheet. GroupedRecruitModule and
 * ViewModelFactory.Binding add to what the singleton component binds.
 */
@Subcomponent(modules = {GroupedRecruitModule.class, ViewModelFactory.Binding.class})
public interface GroupedRecruitListBottomSheetDialogSubcomponent extends AndroidInjector<GroupedRecruitListBottomSheetDialogFragment> {
  // create binds the sheet being injected into a fresh graph.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GroupedRecruitListBottomSheetDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = GroupedRecruitListBottomSheetDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by the sheet's exact class; a duplicate key fails at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupedRecruitListBottomSheetDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
