package app.di.component;

import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.AIExperienceHistoryDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(AIExperienceHistoryDialogFragment) is its only member.
 */
public interface AIExperienceHistoryDialogSubcomponent extends AndroidInjector<AIExperienceHistoryDialogFragment> {
}
