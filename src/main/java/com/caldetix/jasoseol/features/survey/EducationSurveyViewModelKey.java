/*
 * Holds the fully qualified name of EducationSurveyViewModel in this package, in a public
 * non-final static field.
 */
package com.caldetix.jasoseol.features.survey;

public final class EducationSurveyViewModelKey {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.survey.EducationSurveyViewModel";
}
