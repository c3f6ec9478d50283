/*
 * Reports the education input feature as enabled; isEnabled always returns true.
 */
package com.caldetix.jasoseol.features.educationinput;

public final class EducationInputFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
