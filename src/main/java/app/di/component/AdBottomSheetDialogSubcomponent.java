/*
 * Hooks AdBottomSheetDialogFragment into dagger-android injection. Binding, installed in Hilt's
 * SingletonComponent, makes this a child subcomponent and files its Factory under the fragment's
 * class key. The child graph adds AdBottomSheetModule and ViewModelFactory.Binding on top of the
 * singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment;

import dagger.android.AndroidInjector;
import app.di.adbottomsheet.AdBottomSheetModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for AdBottomSheetDialogFragment: inject(AdBottomSheetDialogFragment) is its only member.
 */
@Subcomponent(modules = {AdBottomSheetModule.class, ViewModelFactory.Binding.class})
public interface AdBottomSheetDialogSubcomponent extends AndroidInjector<AdBottomSheetDialogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AdBottomSheetDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = AdBottomSheetDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Dagger rejects at compile time any second map entry with this same class key.
     */
    @Binds
    @IntoMap
    @ClassKey(AdBottomSheetDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
