/*
 * Lets dagger-android inject NeedUserInfoActivity: Binding, installed in Hilt's
 * SingletonComponent, keys this child subcomponent by the activity class. Its graph adds
 * NeedUserInfoModule alone, without ViewModelFactory.Binding.
 */
package app.di.component;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoActivity;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoModule;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for NeedUserInfoActivity: inject(NeedUserInfoActivity) is its only member.
 */
@Subcomponent(modules = NeedUserInfoModule.class)
public interface NeedUserInfoActivitySubcomponent extends AndroidInjector<NeedUserInfoActivity> {
  /**
   * create binds the activity into the graph, where NeedUserInfoModule may request it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NeedUserInfoActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = NeedUserInfoActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * A subclass instance would need its own key, because lookup uses the exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(NeedUserInfoActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
