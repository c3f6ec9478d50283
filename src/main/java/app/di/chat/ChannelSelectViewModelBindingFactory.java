/*
 * Creates the channel select dialog view model as plain ViewModel from a StateSaver and the chat
 * repository, through ChannelSelectModule.
 */
package app.di.chat;

import androidx.lifecycle.ViewModel;

import api.ChatRepository;
import app.savedstate2.StateSaver;

public final class ChannelSelectViewModelBindingFactory implements n9.f_2 {
    public static ViewModel provideChannelSelectViewModel(StateSaver stateSaver, ChatRepository chatRepository) {
        return n9.e_2.e(ChannelSelectModule.INSTANCE.createChannelSelectDialogViewModel(stateSaver, chatRepository));
    }
}
