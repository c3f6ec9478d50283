/*
 * Stores a VelmeVexDialogViewModel into VelmeVexDialog's viewModel field, unchecked and without a
 * return value.
 */
package com.caldetix.jasoseol.features.main.dialog.velmevex;

public final class VelmeVexDialogInjector {

    public static void injectViewModel(
            VelmeVexDialog instance,
            VelmeVexDialogViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }
}
