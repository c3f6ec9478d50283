/*
 * Obtains MyChannelListViewModel from a given ViewModelProvider through
 * MyChannelListModule.obtainMyChannelListViewModel.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.MyChannelListViewModel;

public final class MyChannelListViewModelFactory implements n9.f_2 {
    public static MyChannelListViewModel provideMyChannelListViewModel(ViewModelProvider viewModelProvider) {
        return n9.e_2.e(MyChannelListModule.INSTANCE.obtainMyChannelListViewModel(viewModelProvider));
    }
}
