/*
 * Declares an empty final class with no fields or methods.
 */
package com.caldetix.jasoseol.core.model.model;

public final class PlaceholderModel {

}
