/*
 * Supplies ResumeCorrectionBottomSheetDialogFragment's resource provider and view model through
 * its setter methods rather than direct field writes, so the backing fields do not need to be
 * visible to this package.
 */
package com.caldetix.jasoseol.features.resume.resumecorrection;

import resource.ResourceProvider;

/**
 * Two independent setters: injectResourceProvider fills resourceProvider and
 * injectResumeCorrectionViewModel fills resumeCorrectionViewModel, in either order.
 */
public final class ResumeCorrectionBottomSheetDialogFragmentInjector {
  public static void injectResourceProvider(
      ResumeCorrectionBottomSheetDialogFragment resumeCorrectionBottomSheetDialogFragment,
      ResourceProvider resourceProvider) {
    // Any logic in the setter's body also runs on each call made here.
    resumeCorrectionBottomSheetDialogFragment.setResourceProvider(resourceProvider);
  }

  public static void injectResumeCorrectionViewModel(
      ResumeCorrectionBottomSheetDialogFragment resumeCorrectionBottomSheetDialogFragment,
      ResumeCorrectionViewModel resumeCorrectionViewModel) {
    resumeCorrectionBottomSheetDialogFragment.setResumeCorrectionViewModel(resumeCorrectionViewModel);
  }
}
