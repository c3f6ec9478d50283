/*
 * Empty final class with no members; it cannot be subclassed.
 */
package com.caldetix.jasoseol;

public final class MarkerWillow {}
