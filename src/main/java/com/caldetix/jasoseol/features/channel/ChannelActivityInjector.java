/*
 * Static setters that each write one collaborator straight into a ChannelActivity field, with no
 * null or state checks. Each method touches a different field, so they can be called in any order,
 * and calling one again replaces its earlier value.
 */
package com.caldetix.jasoseol.features.channel;

import preference.PreferenceStore;

import androidx.core.app.NotificationManagerCompat;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.features.channel.listadapter.MessageListAdapter;
import com.caldetix.jasoseol.newer.utils.KeyboardVisibility;
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import resource.ResourceProvider;

/**
 * Each method stores one value into a ChannelActivity field: injectPref sets pref,
 * injectResourceProvider sets resourceProvider, and injectToastProvider sets toastProvider.
 */
public final class ChannelActivityInjector {
  /**
   * The parameter type is the app's own AlarmManager from its provider package, not the Android
   * system class of that name.
   */
  public static void injectAlarmManager(ChannelActivity activity, AlarmManager alarmManager) {
    activity.alarmManager = alarmManager;
  }

  public static void injectAnalyticsManager(ChannelActivity activity,
      AnalyticsManager analyticsManager) {
    activity.analyticsManager = analyticsManager;
  }

  /**
   * Stores a KeyboardVisibility under the field keyboardUtil, so code reading
   * activity.keyboardUtil gets exactly this instance.
   */
  public static void injectKeyboardUtil(ChannelActivity activity, KeyboardVisibility keyboardUtil) {
    activity.keyboardUtil = keyboardUtil;
  }

  /**
   * Only stores the adapter; this method doesn't attach it to any view.
   */
  public static void injectListAdapter(ChannelActivity activity,
      MessageListAdapter listAdapter) {
    activity.listAdapter = listAdapter;
  }

  /**
   * The NotificationManagerCompat argument is stored as notificationManager exactly as given. A null argument leaves the
   * field null.
   */
  public static void injectNotificationManager(ChannelActivity activity, NotificationManagerCompat notificationManager) {
    activity.notificationManager = notificationManager;
  }

  public static void injectPref(ChannelActivity activity, PreferenceStore pref) {
    activity.pref = pref;
  }

  public static void injectResourceProvider(ChannelActivity activity,
      ResourceProvider resourceProvider) {
    activity.resourceProvider = resourceProvider;
  }

  /**
   * The ToastPresenter argument goes into the field named toastProvider.
   */
  public static void injectToastProvider(ChannelActivity activity,
      ToastPresenter toastProvider) {
    activity.toastProvider = toastProvider;
  }

  /**
   * The view model is assigned as passed; this method neither creates it nor looks it up through a
   * ViewModelProvider.
   */
  public static void injectViewModel(ChannelActivity activity, ChannelActivityViewModel viewModel) {
    activity.viewModel = viewModel;
  }
}
