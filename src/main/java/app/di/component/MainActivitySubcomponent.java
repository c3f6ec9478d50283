/*
 * Lets dagger-android inject MainActivity. Binding puts this subcomponent in Hilt's
 * SingletonComponent under the activity's class key, and its graph adds MainModule. The Binding
 * modules of HomeFragmentSubcomponent, BraviraFragmentSubcomponent,
 * ChannelListTabFragmentSubcomponent and RecruitListFragmentSubcomponent are installed here rather
 * than in the singleton component. Whatever those four modules declare can therefore use
 * MainModule's bindings and the bound activity.
 */
package app.di.component;

import com.caldetix.jasoseol.features.main.MainActivity;

import app.di.chat.ChannelListTabFragmentSubcomponent;
import app.di.main.BraviraFragmentSubcomponent;
import app.di.main.HomeFragmentSubcomponent;
import app.di.main.MainModule;
import app.di.recruitlist.RecruitListFragmentSubcomponent;
import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for MainActivity: inject(MainActivity) is its only member. Its tabs
 * are its children, injected through the activity's fragmentInjector.
 */
@Subcomponent(modules = {
    MainModule.class,
    HomeFragmentSubcomponent.Binding.class,
    BraviraFragmentSubcomponent.Binding.class,
    ChannelListTabFragmentSubcomponent.Binding.class,
    RecruitListFragmentSubcomponent.Binding.class})
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  // create binds the MainActivity, which anything declared through the four child Binding modules
  // can then also see.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MainActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = MainActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
