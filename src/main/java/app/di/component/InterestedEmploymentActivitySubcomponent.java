package app.di.component;

import com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(InterestedEmploymentActivity) is its only member.
 */
public interface InterestedEmploymentActivitySubcomponent extends AndroidInjector<InterestedEmploymentActivity> {
}
