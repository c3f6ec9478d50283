/*
 * Hilt_ChannelCreateActivity casts its generated component to this interface and calls its one
 * method.
 */
package com.caldetix.jasoseol.features.channelcreate;

public interface ChannelCreateComponent {
  void injectChannelCreateActivity(ChannelCreateActivity channelCreateActivity);
}
