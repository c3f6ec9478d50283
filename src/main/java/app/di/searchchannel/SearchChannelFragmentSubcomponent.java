package app.di.searchchannel;

import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for SearchChannelFragment, a page of the search-channel screen.
 */
@Subcomponent(modules = {SearchChannelFragmentModule.class})
public interface SearchChannelFragmentSubcomponent extends AndroidInjector<SearchChannelFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchChannelFragment> {}

  /** Its entry in the injector map of SearchChannelActivity, the page's host. */
  @Module(subcomponents = SearchChannelFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(SearchChannelFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
