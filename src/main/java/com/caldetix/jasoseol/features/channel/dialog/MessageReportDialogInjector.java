/*
 * Writes the given MessageReportViewModel into the dialog fragment's viewModel field, replacing
 * any earlier value.
 */
package com.caldetix.jasoseol.features.channel.dialog;

public final class MessageReportDialogInjector {
  public static void injectViewModel(MessageReportDialogFragment fragment,
      MessageReportViewModel viewModel) {
    fragment.viewModel = viewModel;
  }
}
