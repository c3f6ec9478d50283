package app.di.component;

import com.caldetix.jasoseol.features.main.dialog.mainpopup.MainPopUpBannerDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(MainPopUpBannerDialogFragment) is its only member.
 */
public interface MainPopUpBannerDialogSubcomponent extends AndroidInjector<MainPopUpBannerDialogFragment> {
}
