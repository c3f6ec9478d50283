/*
 * Holds ChannelCreateViewModel's fully qualified class name, the same string that
 * ChannelCreateViewModelTags holds.
 */
package com.caldetix.jasoseol.features.channelcreate;

public final class ChannelCreateViewModelNames {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.channelcreate.ChannelCreateViewModel";
}
