package app.di.component;

import com.caldetix.jasoseol.features.sign.PermissionsRationaleDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(PermissionsRationaleDialogFragment) is its only member.
 */
public interface PermissionsRationaleDialogSubcomponent extends AndroidInjector<PermissionsRationaleDialogFragment> {
}
