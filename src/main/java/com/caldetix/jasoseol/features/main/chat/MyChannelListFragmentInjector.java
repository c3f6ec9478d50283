/*
 * Static setters that assign MyChannelListFragment's two adapters and two ViewModels to their
 * fields, one per method, in any order.
 */
package com.caldetix.jasoseol.features.main.chat;

import app.binding2.BannerAdapter;
import app.ui.adapter.ChannelListAdapter2;

public final class MyChannelListFragmentInjector {
    public static void injectBannerAdapter(MyChannelListFragment fragment, BannerAdapter bannerAdapter) {
        fragment.bannerAdapter = bannerAdapter;
    }

    public static void injectMyChannelListAdapter(MyChannelListFragment fragment, ChannelListAdapter2 myChannelListAdapter) {
        // The ChannelListAdapter2 instance is stored in myChannelListAdapter.
        fragment.myChannelListAdapter = myChannelListAdapter;
    }

    public static void injectParentViewModel(MyChannelListFragment fragment,
                                                     ChannelListTabViewModel parentViewModel) {
        // The parent is the ChannelListTabViewModel type that is also handed to the other chat
        // list fragments.
        fragment.parentViewModel = parentViewModel;
    }

    public static void injectViewModel(MyChannelListFragment fragment,
                                                    MyChannelListViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
