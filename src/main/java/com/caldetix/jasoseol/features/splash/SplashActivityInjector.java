/*
 * Static setters that put a SplashViewModel and a DeepLinkHandler into a SplashActivity; the
 * handler is stored in the field named deepLinkManager.
 */
package com.caldetix.jasoseol.features.splash;

import app.deeplink.DeepLinkHandler;

public final class SplashActivityInjector {
  public static void injectViewModel(SplashActivity instance, SplashViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSplashDependency(SplashActivity instance,
      DeepLinkHandler deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
