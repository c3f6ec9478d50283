/*
 * Gives WebViewDialogFragment its ResourceProvider by writing the resourceProvider field directly,
 * without null checks.
 */
package com.caldetix.jasoseol.features.resume.dialog;

import resource.ResourceProvider;

public final class WebViewDialogFragmentInjector {
  public static void injectResourceProvider(WebViewDialogFragment webViewDialogFragment,
      ResourceProvider resourceProvider) {
    webViewDialogFragment.resourceProvider = resourceProvider;
  }
}
