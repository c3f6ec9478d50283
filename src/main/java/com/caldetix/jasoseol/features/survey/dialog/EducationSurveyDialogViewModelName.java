/*
 * Carries the same class-name string as EducationSurveyDialogViewModelKey, also in a public
 * non-final static field.
 */
package com.caldetix.jasoseol.features.survey.dialog;

public final class EducationSurveyDialogViewModelName {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialogViewModel";
}
