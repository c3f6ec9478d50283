/*
 * Carries the same class-name string as EducationSurveyViewModelKey, also in a public non-final
 * static field.
 */
package com.caldetix.jasoseol.features.survey;

public final class EducationSurveyViewModelName {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.survey.EducationSurveyViewModel";
}
