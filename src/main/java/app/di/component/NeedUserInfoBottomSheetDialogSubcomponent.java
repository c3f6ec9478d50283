/*
 * Provides the dagger-android injector for NeedUserInfoBottomSheetDialogFragment, filed by Binding
 * under the fragment's class in Hilt's SingletonComponent.
 */
package app.di.component;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoBottomSheetDialogFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares no modules, so the sheet's inject method can fill only members the singleton component
 * can bind.
 */
@Subcomponent
public interface NeedUserInfoBottomSheetDialogSubcomponent extends AndroidInjector<NeedUserInfoBottomSheetDialogFragment> {
  /**
   * create binds the sheet into a fresh subcomponent for each injection.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NeedUserInfoBottomSheetDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = NeedUserInfoBottomSheetDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(NeedUserInfoBottomSheetDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
