/*
 * Registers MainPopUpBannerDialogFragment's injector with dagger-android via Binding, installed in
 * Hilt's SingletonComponent. No modules are declared, so the fragment's injected members must come
 * from the singleton component.
 */
package app.di.component;

import com.caldetix.jasoseol.features.main.dialog.mainpopup.MainPopUpBannerDialogFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for MainPopUpBannerDialogFragment: inject(MainPopUpBannerDialogFragment) is its only member.
 */
@Subcomponent
public interface MainPopUpBannerDialogSubcomponent extends AndroidInjector<MainPopUpBannerDialogFragment> {
  /**
   * Dagger implements this factory; its create binds the fragment into a new subcomponent for each
   * injection.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MainPopUpBannerDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = MainPopUpBannerDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by the fragment's exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(MainPopUpBannerDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
