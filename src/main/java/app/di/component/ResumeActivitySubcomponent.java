/*
 * Lets dagger-android inject ResumeActivity. Binding, installed in Hilt's SingletonComponent,
 * makes this a child subcomponent keyed by the activity class, and its graph adds ResumeModule and
 * ViewModelFactory.Binding to the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.resume.ResumeActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import features.resume.di.ResumeModule;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for ResumeActivity: inject(ResumeActivity) is its only member.
 */
@Subcomponent(modules = {ResumeModule.class, ViewModelFactory.Binding.class})
public interface ResumeActivitySubcomponent extends AndroidInjector<ResumeActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResumeActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ResumeActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * ResumeCorrectionBottomSheetDialogFragment and WebViewDialogFragment have their own keys and
     * subcomponents; this entry covers only ResumeActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(ResumeActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
