/*
 * Declares a Dagger subcomponent that injects ChannelTopicFragment with ChannelTopicModule. The
 * nested Binding module puts its Factory into a map keyed by the fragment class, which lets
 * dagger.android look up this injector from the fragment's class.
 */
package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.ChannelTopicFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Subcomponent(modules = {ChannelTopicModule.class})
public interface ChannelTopicFragmentSubcomponent extends AndroidInjector<ChannelTopicFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChannelTopicFragment> {}

  /** Its entry in the injector map of the chat tab (ChannelListTabFragmentSubcomponent), the fragment's parent. */
  @Module(subcomponents = ChannelTopicFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(ChannelTopicFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
