package app.di.component;

import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(RecruitActivity) is its only member.
 */
public interface RecruitActivitySubcomponent extends AndroidInjector<RecruitActivity> {
}
