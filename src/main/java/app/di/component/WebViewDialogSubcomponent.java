/*
 * Registers WebViewDialogFragment's injector with dagger-android via Binding, installed in Hilt's
 * SingletonComponent. It lists no modules, so unlike WebViewActivity's subcomponent it does not
 * get WebViewModule.
 */
package app.di.component;

import com.caldetix.jasoseol.features.resume.dialog.WebViewDialogFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for WebViewDialogFragment: inject(WebViewDialogFragment) is its only member.
 */
@Subcomponent
public interface WebViewDialogSubcomponent extends AndroidInjector<WebViewDialogFragment> {
  /**
   * create binds the fragment into a new subcomponent each time.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WebViewDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = WebViewDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by the fragment's exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
