package app.di.component;

import com.caldetix.jasoseol.features.resume.dialog.WebViewDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(WebViewDialogFragment) is its only member.
 */
public interface WebViewDialogSubcomponent extends AndroidInjector<WebViewDialogFragment> {
}
