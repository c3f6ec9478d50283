package com.caldetix.jasoseol.features.companyinformation.viewmodel;

/**
 * Holder for the fully qualified ViewModel class name used by the
 * CompanyInformation feature.
 */
public final class CompanyInformationViewModelNameAlias {

    /**
     * The two literals concatenate to exactly the same name as
     * CompanyInformationViewModelNameHolder.viewModelClassName.
     */
    public static String viewModelClassName = "com.caldetix.jasoseol.features.companyinformation" +
            ".viewmodel.CompanyInformationViewModel";
}
