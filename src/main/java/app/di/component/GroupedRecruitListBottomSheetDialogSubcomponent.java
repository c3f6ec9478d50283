package app.di.component;

import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(GroupedRecruitListBottomSheetDialogFragment) is its only
 * member.
 */
public interface GroupedRecruitListBottomSheetDialogSubcomponent extends AndroidInjector<GroupedRecruitListBottomSheetDialogFragment> {
}
