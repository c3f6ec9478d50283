/*
 * Stores an AdBottomSheetViewModel into AdBottomSheetDialogFragment's viewModel field, unchecked
 * and with no return value.
 */
package com.caldetix.jasoseol.features.main.dialog.adbottomsheet;

public final class AdBottomSheetDialogInjector {

    public static void injectViewModel(
            AdBottomSheetDialogFragment instance,
            AdBottomSheetViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }

}
