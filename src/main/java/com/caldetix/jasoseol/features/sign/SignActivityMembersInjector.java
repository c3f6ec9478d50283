/*
 * Assigns each of a SignActivity's four dependencies (view model, preference store, resource
 * provider and advertisement ID provider) directly to its fields, one static method per field.
 * Each method writes exactly one field and checks nothing, so the caller decides the order and
 * whether any field stays unset.
 */
package com.caldetix.jasoseol.features.sign;

import preference.PreferenceStore;

import com.caldetix.jasoseol.common.provider.AdvertisementIdProvider;

import resource.ResourceProvider;

public final class SignActivityMembersInjector {
  public static void injectSignViewModel(SignActivity instance, SignViewModel signViewModel) {
    instance.viewModel = signViewModel;
  }

  public static void injectPreferenceStore(SignActivity instance, PreferenceStore preferenceStore) {
    instance.pref = preferenceStore;
  }

  public static void injectResourceProvider(SignActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectAdvertisementIdProvider(SignActivity instance,
      AdvertisementIdProvider advertisementIdProvider) {
    instance.advertisementIdProvider = advertisementIdProvider;
  }
}
