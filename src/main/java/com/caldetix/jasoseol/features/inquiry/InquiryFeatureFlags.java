/*
 * Reports the inquiry feature as enabled; isEnabled always returns true.
 */
package com.caldetix.jasoseol.features.inquiry;

public final class InquiryFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
