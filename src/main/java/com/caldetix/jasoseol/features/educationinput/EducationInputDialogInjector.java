/*
 * Contract a component implements to inject fields into EducationInputDialogActivity.
 */
package com.caldetix.jasoseol.features.educationinput;

/**
 * Injector interface for EducationInputDialogActivity.
 */
public interface EducationInputDialogInjector {
    void inject(EducationInputDialogActivity activity);
}
