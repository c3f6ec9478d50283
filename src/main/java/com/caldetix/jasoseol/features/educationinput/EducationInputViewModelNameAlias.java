package com.caldetix.jasoseol.features.educationinput;

/**
 * Holder for the fully qualified ViewModel class name used by the
 * EducationInput feature.
 */
public final class EducationInputViewModelNameAlias {

    /**
     * The concatenated literals equal EducationInputViewModelNameHolder.viewModelClassName
     * exactly.
     */
    public static String viewModelClassName = "com.caldetix.jasoseol.features.educationinput" +
            ".EducationInputViewModel";
}
