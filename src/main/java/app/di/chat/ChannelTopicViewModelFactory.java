/*
 * Gets ChannelTopicViewModel from a given ViewModelProvider through
 * ChannelTopicModule.provideChannelTopicViewModel.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.ChannelTopicViewModel;

public final class ChannelTopicViewModelFactory implements n9.f_2 {
    public static ChannelTopicViewModel provideChannelTopicViewModel(ViewModelProvider viewModelProvider) {
        return n9.e_2.e(ChannelTopicModule.INSTANCE.provideChannelTopicViewModel(viewModelProvider));
    }
}
