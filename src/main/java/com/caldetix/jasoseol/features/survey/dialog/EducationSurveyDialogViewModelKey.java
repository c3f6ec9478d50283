/*
 * Holds the fully qualified name of EducationSurveyDialogViewModel in this package, in a public
 * non-final static field.
 */
package com.caldetix.jasoseol.features.survey.dialog;

public final class EducationSurveyDialogViewModelKey {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialogViewModel";
}
