package com.caldetix.jasoseol.features.resume.resumecorrection;

import resource.ResourceProvider;

/**
 * Two independent setters: injectBinder fills resourceProvider and injectViewModel fills
 * viewModel, in either order.
 */
public final class ResumeCorrectionBottomSheetDialogFragmentInjector {
  public static void injectBinder(
      ResumeCorrectionBottomSheetDialogFragment resumeCorrectionBottomSheetDialogFragment,
      ResourceProvider resourceProvider) {
    resumeCorrectionBottomSheetDialogFragment.setResourceProvider(resourceProvider);
  }

  public static void injectViewModel(
      ResumeCorrectionBottomSheetDialogFragment resumeCorrectionBottomSheetDialogFragment,
      ResumeCorrectionViewModel resumeCorrectionViewModel) {
    resumeCorrectionBottomSheetDialogFragment.setResumeCorrectionViewModel(resumeCorrectionViewModel);
  }
}
