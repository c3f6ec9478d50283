package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.ChannelTopicFragment;

import dagger.android.AndroidInjector;

/**
 * A Dagger Android injector whose inject method fills a ChannelTopicFragment's members.
 */
public interface ChannelTopicFragmentSubcomponent extends AndroidInjector<ChannelTopicFragment> {
}
