package app.di.component;

import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ClosedRecruitListActivity) is its only member.
 */
public interface ClosedRecruitListActivitySubcomponent extends AndroidInjector<ClosedRecruitListActivity> {
}
