package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.ChannelListTabFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for the chat tab. Its pages (channel list, topics, my channels)
 * are its children: they are injected through the tab's childFragmentInjector and share its
 * ChannelListTabViewModel.
 */
@Subcomponent(modules = {
    ChannelListTabModule.class,
    ViewModelFactory.Binding.class,
    ChannelListFragmentSubcomponent.Binding.class,
    ChannelTopicFragmentSubcomponent.Binding.class,
    MyChannelListFragmentSubcomponent.Binding.class})
public interface ChannelListTabFragmentSubcomponent extends AndroidInjector<ChannelListTabFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChannelListTabFragment> {}

  /** Its entry in the injector map of MainActivity, the tab's host. */
  @Module(subcomponents = ChannelListTabFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(ChannelListTabFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
