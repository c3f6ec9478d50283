package app.di.component;

import com.caldetix.jasoseol.features.webview.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(WebViewActivity) is its only member.
 */
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
}
