package app.di.searchchannel;

import com.caldetix.jasoseol.features.searchchannel.morechannel.SearchChannelsFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for SearchChannelsFragment, a page of the search-channel screen.
 */
@Subcomponent(modules = {SearchChannelModule.class})
public interface SearchChannelsFragmentSubcomponent extends AndroidInjector<SearchChannelsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchChannelsFragment> {}

  /** Its entry in the injector map of SearchChannelActivity, the page's host. */
  @Module(subcomponents = SearchChannelsFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(SearchChannelsFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
