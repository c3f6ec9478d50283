package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.MyChannelListFragment;

import dagger.android.AndroidInjector;

/**
 * A Dagger Android injector whose inject method fills a MyChannelListFragment's members.
 */
public interface MyChannelListFragmentSubcomponent extends AndroidInjector<MyChannelListFragment> {
}
