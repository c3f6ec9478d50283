package app.di.component;

import com.caldetix.jasoseol.features.channel.dialog.MessageReportDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(MessageReportDialogFragment) is its only member.
 */
public interface MessageReportDialogSubcomponent extends AndroidInjector<MessageReportDialogFragment> {
}
