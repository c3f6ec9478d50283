/*
 * isEnabled returns true on every call, so this flag never reports the survey as disabled.
 */
package com.caldetix.jasoseol.features.survey;

public final class EducationSurveyFeatureFlag {
  public EducationSurveyFeatureFlag() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
