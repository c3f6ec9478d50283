package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.ChannelListFragment;

import dagger.android.AndroidInjector;

/**
 * A Dagger Android injector whose inject method fills a ChannelListFragment's members.
 */
public interface ChannelListFragmentSubcomponent extends AndroidInjector<ChannelListFragment> {
}
