package com.caldetix.jasoseol.features.inquiry;

/**
 * Fully qualified class name of the Inquiry ViewModel.
 */
public final class InquiryViewModelNameAlias {
    /**
     * This duplicates InquiryViewModelNameHolder.viewModelClassName; both must name the same
     * class.
     */
    public static String viewModelClassName = "com.caldetix.jasoseol.features.inquiry.InquiryViewModel";
}
