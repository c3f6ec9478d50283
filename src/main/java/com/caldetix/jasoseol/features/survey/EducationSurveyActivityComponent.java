/*
 * Component contract with a single method that injects dependencies into an
 * EducationSurveyActivity.
 */
package com.caldetix.jasoseol.features.survey;

public interface EducationSurveyActivityComponent {
  void inject(EducationSurveyActivity educationsurveyactivity);
}
