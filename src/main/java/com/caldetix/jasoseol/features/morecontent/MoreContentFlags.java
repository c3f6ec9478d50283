/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package com.caldetix.jasoseol.features.morecontent;

public final class MoreContentFlags {
    public static boolean isEnabled() {
        return true;
    }
}
