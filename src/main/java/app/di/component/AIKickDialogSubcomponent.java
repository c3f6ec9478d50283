/*
 * Registers an injector for AIKickDialog with dagger-android through Binding, installed in Hilt's
 * SingletonComponent. With no modules of its own, the dialog can be given only what the singleton
 * component already binds.
 */
package app.di.component;

import com.caldetix.jasoseol.features.airesumecreate.aikick.dialog.AIKickDialog;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for AIKickDialog: inject(AIKickDialog) is its only member.
 */
@Subcomponent
public interface AIKickDialogSubcomponent extends AndroidInjector<AIKickDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AIKickDialog> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = AIKickDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by AIKickDialog's exact class, since the dispatching injector looks up the instance's
     * runtime class, so a subclass instance would find no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(AIKickDialog.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
