/*
 * Registers the injector for ResumeCorrectionBottomSheetDialogFragment with dagger-android via
 * Binding, installed in Hilt's SingletonComponent.
 */
package app.di.component;

import com.caldetix.jasoseol.features.resume.resumecorrection.ResumeCorrectionBottomSheetDialogFragment;

import dagger.android.AndroidInjector;
import correction.ResumeCorrectionDiModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * A subcomponent whose inherited inject method fills the sheet. ResumeCorrectionDiModule and
 * ViewModelFactory.Binding add to the singleton bindings it can draw on.
 */
@Subcomponent(modules = {ResumeCorrectionDiModule.class, ViewModelFactory.Binding.class})
public interface ResumeCorrectionBottomSheetDialogSubcomponent extends AndroidInjector<ResumeCorrectionBottomSheetDialogFragment> {
  // create binds the sheet being injected into a fresh graph each time.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResumeCorrectionBottomSheetDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ResumeCorrectionBottomSheetDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by the exact class of the sheet.
     */
    @Binds
    @IntoMap
    @ClassKey(ResumeCorrectionBottomSheetDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
