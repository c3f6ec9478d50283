/*
 * Static setters that write the preference store, resource provider and user service into the
 * matching fields of a MessagingService instance; each call overwrites only its own field and
 * stores null as given.
 */
package com.caldetix.jasoseol;

import api.UserService;
import preference.PreferenceStore;
import resource.ResourceProvider;

public final class MessagingServiceInjector {
  public static void setPref(MessagingService instance, PreferenceStore pref) {
    instance.pref = pref;
  }

  public static void setResourceProvider(MessagingService instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void setUserRepository(MessagingService instance, UserService userRepository) {
    instance.userRepository = userRepository;
  }
}
