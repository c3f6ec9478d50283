/*
 * Lets dagger-android inject MessageReportDialogFragment. Binding, installed in Hilt's
 * SingletonComponent, makes this a child subcomponent keyed by the fragment class, and its graph
 * adds MessageReportModule and ViewModelFactory.Binding to the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.channel.dialog.MessageReportDialogFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import messagereport.MessageReportModule;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for MessageReportDialogFragment: inject(MessageReportDialogFragment) is its only member.
 */
@Subcomponent(modules = {MessageReportModule.class, ViewModelFactory.Binding.class})
public interface MessageReportDialogSubcomponent extends AndroidInjector<MessageReportDialogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MessageReportDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = MessageReportDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * If two modules in the singleton graph both mapped this class key, Dagger would stop the
     * build with a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(MessageReportDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
