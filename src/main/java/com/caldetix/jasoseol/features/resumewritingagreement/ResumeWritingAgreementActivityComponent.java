/*
 * Declares the single injection entry point that fills the members of
 * ResumeWritingAgreementDialogActivity.
 */
package com.caldetix.jasoseol.features.resumewritingagreement;

public interface ResumeWritingAgreementActivityComponent {
  void injectActivity(ResumeWritingAgreementDialogActivity resumeWritingAgreementDialogActivity);
}
