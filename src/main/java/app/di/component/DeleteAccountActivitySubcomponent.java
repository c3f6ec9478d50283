/*
 * Lets dagger-android inject DeleteAccountActivity. Binding, installed in Hilt's
 * SingletonComponent, adds this child subcomponent under the activity's class key, and its graph
 * combines DeleteAccountModule, SocialModule and ViewModelFactory.Binding with the singleton
 * bindings. SocialModule also appears in the AccountInfo, Login and Sign subcomponents, each of
 * which builds its own graph.
 */
package app.di.component;

import app.di.providers.SocialModule;
import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountActivity;

import dagger.android.AndroidInjector;
import app.deleteaccount.di.DeleteAccountModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for DeleteAccountActivity: inject(DeleteAccountActivity) is its only member.
 */
@Subcomponent(modules = {DeleteAccountModule.class, SocialModule.class, ViewModelFactory.Binding.class})
public interface DeleteAccountActivitySubcomponent extends AndroidInjector<DeleteAccountActivity> {
  // create binds the activity so these modules can use it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeleteAccountActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = DeleteAccountActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(DeleteAccountActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
