/*
 * Holds the same fully qualified ChannelCreateViewModel name as ChannelCreateViewModelNames, under
 * a tag field.
 */
package com.caldetix.jasoseol.features.channelcreate;

public final class ChannelCreateViewModelTags {
  public static String viewModelTagName = "com.caldetix.jasoseol.features.channelcreate.ChannelCreateViewModel";
}
