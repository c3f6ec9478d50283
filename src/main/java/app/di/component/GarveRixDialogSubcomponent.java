package app.di.component;

import com.caldetix.jasoseol.features.recruitdetail.qnadialog.GarveRixDialog;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(GarveRixDialog) is its only member.
 */
public interface GarveRixDialogSubcomponent extends AndroidInjector<GarveRixDialog> {
}
