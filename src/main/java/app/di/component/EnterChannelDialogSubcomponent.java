package app.di.component;

import com.caldetix.jasoseol.common.dialog.enterchannel.EnterChannelDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(EnterChannelDialogFragment) is its only member.
 */
public interface EnterChannelDialogSubcomponent extends AndroidInjector<EnterChannelDialogFragment> {
}
