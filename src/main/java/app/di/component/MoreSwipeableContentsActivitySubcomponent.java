package app.di.component;

import com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(MoreSwipeableContentsActivity) is its only member.
 */
public interface MoreSwipeableContentsActivitySubcomponent extends AndroidInjector<MoreSwipeableContentsActivity> {
}
