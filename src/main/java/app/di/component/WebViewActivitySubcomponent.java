/*
 * Supplies dagger-android's injector for WebViewActivity. Binding, installed in Hilt's
 * SingletonComponent, declares this child subcomponent keyed by the activity class. WebViewModule
 * and ViewModelFactory.Binding add bindings that are visible only within it.
 */
package app.di.component;

import com.caldetix.jasoseol.features.webview.WebViewActivity;

import dagger.android.AndroidInjector;
import app.webview.di.WebViewModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for WebViewActivity: inject(WebViewActivity) is its only member.
 */
@Subcomponent(modules = {WebViewModule.class, ViewModelFactory.Binding.class})
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
  // create binds the activity so WebViewModule may depend on it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WebViewActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = WebViewActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * WebViewDialogFragment and AlarmWebViewActivity are separate keys with their own
     * subcomponents.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
