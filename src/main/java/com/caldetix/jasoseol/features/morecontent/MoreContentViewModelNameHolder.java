/*
 * Same fully qualified name as the alias holder, in another non-final static field.
 */
package com.caldetix.jasoseol.features.morecontent;

public final class MoreContentViewModelNameHolder {
    public static String viewModelClassName = "com.caldetix.jasoseol.features.morecontent.MoreContentViewModel";
}
