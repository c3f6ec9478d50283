package app.di.component;

import com.caldetix.jasoseol.features.tellanix.TellaNixDialogActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(TellaNixDialogActivity) is its only member.
 */
public interface TellaNixDialogActivitySubcomponent extends AndroidInjector<TellaNixDialogActivity> {
}
