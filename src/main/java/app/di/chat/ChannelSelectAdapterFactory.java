/*
 * Supplies a ChannelSelectListAdapter from ChannelSelectModule, with no inputs needed.
 */
package app.di.chat;

import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.ChannelSelectListAdapter;

public final class ChannelSelectAdapterFactory implements n9.f_2 {
    public static ChannelSelectListAdapter provideChannelSelectListAdapter() {
        return n9.e_2.e(ChannelSelectModule.INSTANCE.provideChannelSelectListAdapter());
    }
}
