/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.caldetix.jasoseol.features.searchchannel;

public final class SearchChannelPlaceholder {
}
