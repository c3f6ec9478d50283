package app.di.recruitdetail;

import com.caldetix.jasoseol.features.recruitdetail.previewchannel.PreviewChannelFragment;

import app.di.previewchannel.PreviewChannelModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for PreviewChannelFragment, a child of RecruitActivity's: inject(PreviewChannelFragment) is its only
 * member; its view model from PreviewChannelModule, the factory from the parent.
 */
@Subcomponent(modules = PreviewChannelModule.class)
public interface PreviewChannelFragmentSubcomponent extends AndroidInjector<PreviewChannelFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PreviewChannelFragment> {}

  /** Its entry in the injector map of RecruitActivity's subcomponent. */
  @Module(subcomponents = PreviewChannelFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(PreviewChannelFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
