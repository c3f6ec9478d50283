/*
 * Declares a final class that has no fields or methods.
 */
package com.caldetix.jasoseol.features.educationinput;

public final class EducationInputUtils {
}
