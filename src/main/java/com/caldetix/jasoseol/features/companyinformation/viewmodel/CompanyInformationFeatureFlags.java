/*
 * Reports the company information feature as enabled; isEnabled always returns true.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel;

public final class CompanyInformationFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
