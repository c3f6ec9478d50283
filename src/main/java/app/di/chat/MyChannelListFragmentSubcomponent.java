/*
 * Declares a Dagger subcomponent that injects MyChannelListFragment with MyChannelListModule. The
 * nested Binding module adds its Factory to a map keyed by the fragment class, so dagger.android
 * can choose this injector when given that fragment's class.
 */
package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.MyChannelListFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Subcomponent(modules = {MyChannelListModule.class})
public interface MyChannelListFragmentSubcomponent extends AndroidInjector<MyChannelListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MyChannelListFragment> {}

  /** Its entry in the injector map of the chat tab (ChannelListTabFragmentSubcomponent), the fragment's parent. */
  @Module(subcomponents = MyChannelListFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(MyChannelListFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
