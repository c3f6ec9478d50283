/*
 * Obtains ChannelSelectDialogViewModel from a given ViewModelProvider through
 * ChannelSelectModule.obtainChannelSelectDialogViewModel.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.dialog.ChannelSelectDialogViewModel;

public final class ChannelSelectDialogViewModelFactory implements n9.f_2 {
    public static ChannelSelectDialogViewModel provideChannelSelectDialogViewModel(ViewModelProvider viewModelProvider) {
        return n9.e_2.e(ChannelSelectModule.INSTANCE.obtainChannelSelectDialogViewModel(viewModelProvider));
    }
}
