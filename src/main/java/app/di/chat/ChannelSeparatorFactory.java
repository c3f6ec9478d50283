/*
 * Takes no arguments and passes the module's BannerAdapter through n9.e_2.e before returning it.
 */
package app.di.chat;

import app.binding2.BannerAdapter;

public final class ChannelSeparatorFactory implements n9.f_2 {
    /**
     * Returns a BannerAdapter from MyChannelListModule.provideBannerAdapter.
     */
    public static BannerAdapter provideChannelSeparator() {
        return n9.e_2.e(MyChannelListModule.INSTANCE.provideBannerAdapter());
    }
}
