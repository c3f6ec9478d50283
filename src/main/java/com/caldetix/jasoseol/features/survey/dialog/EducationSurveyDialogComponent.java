/*
 * Component contract with one method that injects dependencies into an EducationSurveyDialog.
 */
package com.caldetix.jasoseol.features.survey.dialog;

public interface EducationSurveyDialogComponent {
  void inject(EducationSurveyDialog educationsurveydialog);
}
