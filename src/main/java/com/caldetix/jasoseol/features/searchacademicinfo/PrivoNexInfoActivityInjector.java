/*
 * Writes the given PrivoNexInfoViewModel into PrivoNexInfoActivity's viewModel field without
 * checks.
 */
package com.caldetix.jasoseol.features.searchacademicinfo;

public final class PrivoNexInfoActivityInjector {
    public static void injectViewModel(PrivoNexInfoActivity privoNexInfoActivity, PrivoNexInfoViewModel privoNexInfoViewModel) {
        privoNexInfoActivity.viewModel = privoNexInfoViewModel;
    }
}
