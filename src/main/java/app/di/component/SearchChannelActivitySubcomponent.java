/*
 * Lets dagger-android inject SearchChannelActivity. Binding installs this subcomponent in Hilt's
 * SingletonComponent under the activity's class key. SearchChannelFragmentSubcomponent.Binding and
 * SearchChannelsFragmentSubcomponent.Binding are installed here rather than in the singleton
 * component. Whatever those two modules declare can therefore use SearchChannelActivityModule,
 * ViewModelFactory.Binding and the bound activity.
 */
package app.di.component;

import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity;

import app.di.searchchannel.SearchChannelActivityModule;
import app.di.searchchannel.SearchChannelFragmentSubcomponent;
import app.di.searchchannel.SearchChannelsFragmentSubcomponent;
import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for SearchChannelActivity: inject(SearchChannelActivity) is its only member.
 */
@Subcomponent(modules = {
    SearchChannelActivityModule.class,
    ViewModelFactory.Binding.class,
    SearchChannelFragmentSubcomponent.Binding.class,
    SearchChannelsFragmentSubcomponent.Binding.class})
public interface SearchChannelActivitySubcomponent extends AndroidInjector<SearchChannelActivity> {
  // create binds the activity, and that binding is also visible to what the two fragment Binding
  // modules declare.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchChannelActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SearchChannelActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by the exact activity class.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchChannelActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
