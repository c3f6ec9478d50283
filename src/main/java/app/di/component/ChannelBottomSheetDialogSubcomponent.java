package app.di.component;

import com.caldetix.jasoseol.features.main.chat.dialog.ChannelBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ChannelBottomSheetDialogFragment) is its only member.
 */
public interface ChannelBottomSheetDialogSubcomponent extends AndroidInjector<ChannelBottomSheetDialogFragment> {
}
