/*
 * Produces a ViewModelProvider for MyChannelListFragment from MyChannelListModule, using the
 * fragment and the given factory.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.MyChannelListFragment;

public final class MyChannelListProviderFactory implements n9.f_2 {
    public static ViewModelProvider provideMyChannelListViewModelProvider(MyChannelListFragment myChannelListFragment, ViewModelProvider.Factory factory) {
        return n9.e_2.e(MyChannelListModule.INSTANCE.provideMyChannelListViewModelProvider(myChannelListFragment, factory));
    }
}
