/*
 * Builds the StateSaver for a ChannelBottomSheetDialogFragment by delegating to
 * ChannelSelectModule.provideBundleDelegator. The fragment is the only input, and the result goes
 * through n9.e_2.e.
 */
package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.dialog.ChannelBottomSheetDialogFragment;

import app.savedstate2.StateSaver;

public final class ChannelBottomSheetFactory implements n9.f_2 {
    public static StateSaver provideChannelBottomSheetBinding(ChannelBottomSheetDialogFragment channelBottomSheetDialogFragment) {
        return n9.e_2.e(ChannelSelectModule.INSTANCE.provideBundleDelegator(channelBottomSheetDialogFragment));
    }
}
