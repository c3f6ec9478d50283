package app.di.component;

import com.caldetix.jasoseol.features.channel.ChannelActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ChannelActivity) is its only member.
 */
public interface ChannelActivitySubcomponent extends AndroidInjector<ChannelActivity> {
}
