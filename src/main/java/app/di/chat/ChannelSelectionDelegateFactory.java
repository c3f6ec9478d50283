/*
 * Supplies a PagedLoader from ChannelListModule; ChannelItemDelegateFactory does the same from
 * ChannelTopicModule.
 */
package app.di.chat;

import recyclerview.PagedLoader;

public final class ChannelSelectionDelegateFactory implements n9.f_2 {
    public static PagedLoader provideChannelSelectionDelegate() {
        return n9.e_2.e(ChannelListModule.INSTANCE.providePagingDelegator());
    }
}
