package app.di.component;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(NeedUserInfoBottomSheetDialogFragment) is its only
 * member.
 */
public interface NeedUserInfoBottomSheetDialogSubcomponent extends AndroidInjector<NeedUserInfoBottomSheetDialogFragment> {
}
