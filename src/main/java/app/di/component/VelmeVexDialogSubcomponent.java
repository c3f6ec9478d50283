package app.di.component;

import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialog;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(VelmeVexDialog) is its only member.
 */
public interface VelmeVexDialogSubcomponent extends AndroidInjector<VelmeVexDialog> {
}
