package app.di.component;

import com.caldetix.jasoseol.features.airesumecreate.aikick.dialog.AIKickDialog;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(AIKickDialog) is its only member.
 */
public interface AIKickDialogSubcomponent extends AndroidInjector<AIKickDialog> {
}
