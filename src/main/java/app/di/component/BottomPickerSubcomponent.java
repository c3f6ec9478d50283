/*
 * Registers a dagger-android injector for BottomPicker through Binding in Hilt's
 * SingletonComponent. With no modules, whatever BottomPicker has injected must come from the
 * singleton component.
 */
package app.di.component;

import com.caldetix.jasoseol.common.dialog.bottompicker.BottomPicker;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for BottomPicker: inject(BottomPicker) is its only member.
 */
@Subcomponent
public interface BottomPickerSubcomponent extends AndroidInjector<BottomPicker> {
  /**
   * create binds the BottomPicker instance into a fresh subcomponent each time one is injected.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BottomPicker> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = BottomPickerSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(BottomPicker.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
