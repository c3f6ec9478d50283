package com.caldetix.jasoseol.features.inquiry;

/**
 * Holder for the ViewModel class name for Inquiry feature.
 */
public final class InquiryViewModelNameHolder {
    /**
     * This holds the same string as InquiryViewModelNameAlias, so renaming InquiryViewModel means
     * updating both.
     */
    public static String viewModelClassName = "com.caldetix.jasoseol.features.inquiry.InquiryViewModel";
}
