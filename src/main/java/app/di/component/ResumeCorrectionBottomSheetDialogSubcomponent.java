package app.di.component;

import com.caldetix.jasoseol.features.resume.resumecorrection.ResumeCorrectionBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ResumeCorrectionBottomSheetDialogFragment) is its only
 * member.
 */
public interface ResumeCorrectionBottomSheetDialogSubcomponent extends AndroidInjector<ResumeCorrectionBottomSheetDialogFragment> {
}
