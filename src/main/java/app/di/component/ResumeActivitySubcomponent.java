package app.di.component;

import com.caldetix.jasoseol.features.resume.ResumeActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ResumeActivity) is its only member.
 */
public interface ResumeActivitySubcomponent extends AndroidInjector<ResumeActivity> {
}
