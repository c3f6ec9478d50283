/*
 * Supplies a PagedLoader from ChannelTopicModule.providePagingDelegator, which takes no arguments.
 */
package app.di.chat;

import recyclerview.PagedLoader;

public final class ChannelItemDelegateFactory implements n9.f_2 {
    public static PagedLoader provideChannelItemDelegate() {
        return n9.e_2.e(ChannelTopicModule.INSTANCE.providePagingDelegator());
    }
}
