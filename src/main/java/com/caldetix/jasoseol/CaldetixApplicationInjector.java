/*
 * Static setters that each write one supplied dependency straight into a field of an existing
 * CaldetixApplication instance. There is one field per method and no check on the argument, so a
 * null argument is stored as null. The methods do not depend on each other and may be called in
 * any order. Calling a setter again for the same field replaces the earlier value.
 */
package com.caldetix.jasoseol;

import api.ChatRepository;
import api.UserService;
import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.newer.utils.QnaUpdater;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;
import dagger.android.DispatchingAndroidInjector;
import preference.PreferenceStore;
import settings.AppSettings;

public final class CaldetixApplicationInjector {
  public static void setAnalyticsManager(CaldetixApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void setDispatchingAndroidInjector(CaldetixApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void setChatRepository(CaldetixApplication instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void setAppSettings(CaldetixApplication instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void setPreferences(CaldetixApplication instance, PreferenceStore pref) {
    instance.pref = pref;
  }

  public static void setResumeSavingDelegator(CaldetixApplication instance,
      QnaUpdater resumeSavingDelegator) {
    // The QnaUpdater argument is stored in the field named resumeSavingDelegator.
    instance.resumeSavingDelegator = resumeSavingDelegator;
  }

  public static void setToastPresenter(CaldetixApplication instance, ToastPresenter getInstance) {
    // The parameter named getInstance holds the presenter itself, which is stored in the
    // toastProvider field.
    instance.toastProvider = getInstance;
  }

  public static void setUserRepository(CaldetixApplication instance, UserService userRepository) {
    instance.userRepository = userRepository;
  }
}
