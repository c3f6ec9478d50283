package app.di.component;

import com.caldetix.jasoseol.features.main.dialog.close.ClosingDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ClosingDialogFragment) is its only member.
 */
public interface ClosingDialogSubcomponent extends AndroidInjector<ClosingDialogFragment> {
}
