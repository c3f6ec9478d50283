package app.di.component;

import com.caldetix.jasoseol.features.airesumelist.VeltaRoListActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(VeltaRoListActivity) is its only member.
 */
public interface VeltaRoListActivitySubcomponent extends AndroidInjector<VeltaRoListActivity> {
}
