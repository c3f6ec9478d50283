package app.di.component;

import com.caldetix.jasoseol.features.searchacademicinfo.PrivoNexInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(PrivoNexInfoActivity) is its only member.
 */
public interface PrivoNexInfoActivitySubcomponent extends AndroidInjector<PrivoNexInfoActivity> {
}
