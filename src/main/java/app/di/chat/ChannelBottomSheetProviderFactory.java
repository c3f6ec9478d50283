/*
 * Produces a ViewModelProvider for a ChannelBottomSheetDialogFragment through ChannelSelectModule
 * by combining the fragment with the given factory. ChannelSelectDialogViewModelFactory takes a
 * ViewModelProvider to obtain its view model.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.dialog.ChannelBottomSheetDialogFragment;

public final class ChannelBottomSheetProviderFactory implements n9.f_2 {
    public static ViewModelProvider provideChannelBottomSheetViewModelProvider(ChannelBottomSheetDialogFragment channelBottomSheetDialogFragment, ViewModelProvider.Factory factory) {
        return n9.e_2.e(ChannelSelectModule.INSTANCE.provideChannelSelectViewModelProvider(channelBottomSheetDialogFragment, factory));
    }
}
