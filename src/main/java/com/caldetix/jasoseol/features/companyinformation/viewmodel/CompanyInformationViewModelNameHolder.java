package com.caldetix.jasoseol.features.companyinformation.viewmodel;

/**
 * Holder for the ViewModel class name for CompanyInformation feature.
 */
public final class CompanyInformationViewModelNameHolder {
    /**
     * This is a plain string, not a class reference, so renaming or moving the ViewModel will not
     * update it.
     */
    public static String viewModelClassName = "com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationViewModel";
}
