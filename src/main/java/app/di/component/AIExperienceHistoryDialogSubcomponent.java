/*
 * Wires AIExperienceHistoryDialogFragment into dagger-android injection. Binding is installed in
 * Hilt's SingletonComponent, which makes this subcomponent its child and puts the Factory in the
 * class-keyed injector map. Inside, AIExperienceHistoryModule and ViewModelFactory.Binding add to
 * the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.AIExperienceHistoryDialogFragment;

import dagger.android.AndroidInjector;
import app.di.aiexperience.AIExperienceHistoryModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for AIExperienceHistoryDialogFragment: inject(AIExperienceHistoryDialogFragment) is its only member.
 */
@Subcomponent(modules = {AIExperienceHistoryModule.class, ViewModelFactory.Binding.class})
public interface AIExperienceHistoryDialogSubcomponent extends AndroidInjector<AIExperienceHistoryDialogFragment> {
  // Dagger generates this factory. Its create call takes the fragment itself and binds it into the
  // new graph, which is built afresh for each fragment injected.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AIExperienceHistoryDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = AIExperienceHistoryDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(AIExperienceHistoryDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
