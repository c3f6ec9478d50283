package app.di.component;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(NeedUserInfoActivity) is its only member.
 */
public interface NeedUserInfoActivitySubcomponent extends AndroidInjector<NeedUserInfoActivity> {
}
