package app.di.component;

import com.caldetix.jasoseol.common.dialog.bottompicker.BottomPicker;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(BottomPicker) is its only member.
 */
public interface BottomPickerSubcomponent extends AndroidInjector<BottomPicker> {
}
