package app.di.component;

import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity;

import dagger.android.AndroidInjector;
import app.di.recruitdetail.PreviewChannelFragmentSubcomponent;
import app.di.recruitdetail.RecruitFragmentSubcomponent;
import app.di.recruitdetail.RecruitModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for RecruitActivity: inject(RecruitActivity) is its only member; its
 * pages are injected by the child subcomponents whose map entries it holds.
 */
@Subcomponent(modules = {RecruitModule.class, ViewModelFactory.Binding.class,
    RecruitFragmentSubcomponent.Binding.class, PreviewChannelFragmentSubcomponent.Binding.class})
public interface RecruitActivitySubcomponent extends AndroidInjector<RecruitActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecruitActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = RecruitActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(RecruitActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
