package app.di.component;

import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(AdBottomSheetDialogFragment) is its only member.
 */
public interface AdBottomSheetDialogSubcomponent extends AndroidInjector<AdBottomSheetDialogFragment> {
}
