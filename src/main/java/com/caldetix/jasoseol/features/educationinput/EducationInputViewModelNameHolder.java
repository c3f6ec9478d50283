package com.caldetix.jasoseol.features.educationinput;

/**
 * Holder for the ViewModel class name for EducationInput feature.
 */
public final class EducationInputViewModelNameHolder {
    /**
     * This is a plain string literal, so renaming EducationInputViewModel will not update it.
     */
    public static String viewModelClassName = "com.caldetix.jasoseol.features.educationinput.EducationInputViewModel";
}
