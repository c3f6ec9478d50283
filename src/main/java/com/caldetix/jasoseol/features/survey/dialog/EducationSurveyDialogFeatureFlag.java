/*
 * isEnabled returns true on every call, so the survey dialog is always treated as enabled.
 */
package com.caldetix.jasoseol.features.survey.dialog;

public final class EducationSurveyDialogFeatureFlag {
  public EducationSurveyDialogFeatureFlag() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
