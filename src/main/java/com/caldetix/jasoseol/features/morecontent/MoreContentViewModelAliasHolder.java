/*
 * Holds MoreContentViewModel's fully qualified class name in a non-final public static string.
 */
package com.caldetix.jasoseol.features.morecontent;

public final class MoreContentViewModelAliasHolder {
    public static String viewModelClassName = "com.caldetix.jasoseol.features.morecontent.MoreContentViewModel";
}
