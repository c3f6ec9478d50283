package app.di.component;

import com.caldetix.jasoseol.features.airesumecreate.airesumecreationdialog.VeltaRoCreationDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(VeltaRoCreationDialogFragment) is its only member.
 */
public interface VeltaRoCreationDialogSubcomponent extends AndroidInjector<VeltaRoCreationDialogFragment> {
}
