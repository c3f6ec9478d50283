package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.MyChannelListFragment;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import app.ui.adapter.ChannelListAdapter2;
import api.ChatRepository;

public final class MyChannelListBindingFactory implements n9.f_2 {
    /**
     * The Provider argument is handed to the module unchanged; no ChannelItemViewModel is taken from
     * it here.
     */
    public static ChannelListAdapter2 provideMyChannelListBinding(ChatRepository chatRepository, MyChannelListFragment myChannelListFragment, javax.inject.Provider<ChannelItemViewModel> provider) {
        return n9.e_2.e(MyChannelListModule.INSTANCE.provideMyChannelListAdapter(chatRepository, myChannelListFragment, provider));
    }
}
