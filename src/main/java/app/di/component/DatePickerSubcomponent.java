/*
 * Registers DatePicker's injector with dagger-android through Binding, installed in Hilt's
 * SingletonComponent. The child graph adds DatePickerModule and ViewModelFactory.Binding.
 * DatePickerViewModelProviderFactory takes a DatePicker, which is the instance create binds here.
 */
package app.di.component;

import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker;

import dagger.android.AndroidInjector;
import app.di.viewmodel.DatePickerModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for DatePicker: inject(DatePicker) is its only member.
 */
@Subcomponent(modules = {DatePickerModule.class, ViewModelFactory.Binding.class})
public interface DatePickerSubcomponent extends AndroidInjector<DatePicker> {
  // create binds the DatePicker being injected into a new graph each time.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DatePicker> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = DatePickerSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(DatePicker.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
