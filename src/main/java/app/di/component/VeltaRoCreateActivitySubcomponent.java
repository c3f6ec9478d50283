package app.di.component;

import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(VeltaRoCreateActivity) is its only member.
 */
public interface VeltaRoCreateActivitySubcomponent extends AndroidInjector<VeltaRoCreateActivity> {
}
