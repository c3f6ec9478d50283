/*
 * Declares a Dagger subcomponent that injects ChannelListFragment with ChannelListModule. The
 * nested Binding module adds its Factory to a map keyed by the fragment class, so dagger.android
 * can find the right injector factory from the fragment's class.
 */
package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.ChannelListFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Subcomponent(modules = {ChannelListModule.class})
public interface ChannelListFragmentSubcomponent extends AndroidInjector<ChannelListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChannelListFragment> {}

  /** Its entry in the injector map of the chat tab (ChannelListTabFragmentSubcomponent), the fragment's parent. */
  @Module(subcomponents = ChannelListFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(ChannelListFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
