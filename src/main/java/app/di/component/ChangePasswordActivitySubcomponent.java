/*
 * Provides dagger-android's injector for ChangePasswordActivity. Binding, installed in Hilt's
 * SingletonComponent, adds this child subcomponent and keys its Factory by the activity's class.
 * ChangePasswordModule and ViewModelFactory.Binding supply bindings seen only inside this
 * subcomponent.
 */
package app.di.component;

import com.caldetix.jasoseol.features.account.changepassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;
import app.changepassword.ChangePasswordModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for ChangePasswordActivity: inject(ChangePasswordActivity) is its only member.
 */
@Subcomponent(modules = {ChangePasswordModule.class, ViewModelFactory.Binding.class})
public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ChangePasswordActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * The map key is the exact class, so lookups for subclasses of ChangePasswordActivity would
     * not find this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
