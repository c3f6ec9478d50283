/*
 * isEnabled returns the constant true, so any check on it always passes.
 */
package com.caldetix.jasoseol.features.channelcreate;

public final class ChannelCreateConfig {
  public static boolean isEnabled() {
    return true;
  }
}
