/*
 * Static setters give ResumeActivity its answer and main view models, a preference store, a
 * resource provider, a toast presenter and a shared result broadcast receiver. Each setter is a
 * bare field write without checks, so the calls can come in any order and a null argument is kept.
 */
package com.caldetix.jasoseol.features.resume;

import preference.PreferenceStore;

import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import resource.ResourceProvider;

/**
 * Fills ResumeActivity fields by plain assignment.
 */
public final class ResumeActivityInjector {
  public static void injectAnswerViewModel(ResumeActivity resumeActivity,
      ResumeAnswerViewModel resumeAnswerViewModel) {
    resumeActivity.answerViewModel = resumeAnswerViewModel;
  }

  public static void injectPreferenceStore(ResumeActivity resumeActivity,
      PreferenceStore preferenceStore) {
    resumeActivity.preferenceStore = preferenceStore;
  }

  public static void injectResourceProvider(ResumeActivity resumeActivity,
      ResourceProvider resourceProvider) {
    resumeActivity.resourceProvider = resourceProvider;
  }

  /**
   * Only stores the receiver object; registering it with the system does not happen here.
   */
  public static void injectSharedResultReceiver(ResumeActivity resumeActivity,
      SharedResultBroadcastReceiver sharedResultBroadcastReceiver) {
    resumeActivity.sharedResultReceiver = sharedResultBroadcastReceiver;
  }

  public static void injectToastPresenter(ResumeActivity resumeActivity,
      ToastPresenter toastPresenter) {
    resumeActivity.toastPresenter = toastPresenter;
  }

  public static void injectViewModel(ResumeActivity resumeActivity,
      ResumeViewModel resumeViewModel) {
    resumeActivity.viewModel = resumeViewModel;
  }
}
