package com.caldetix.jasoseol.features.airesumecreate.airesumehistory;

import I9.a_2;

import app.channel.state.ActivityItem;
import app.channel.state.AwardItem;
import app.channel.state.HighSchoolItem;
import app.channel.state.LanguageItem;
import app.channel.state.UniversityItem;

/**
 * Writes six VeltaRoHistoryFragment fields directly; each must stay visible to this package, and
 * the setters do not depend on each other's order.
 */
public final class VeltaRoHistoryFragmentInjector {

    public static void injectViewModel(VeltaRoHistoryFragment instance, VeltaRoHistoryViewModel veltaRoHistoryViewModel) {
        instance.veltaRoHistoryViewModel = veltaRoHistoryViewModel;
    }

    /**
     * Each provider's type argument must equal that of the field it fills; here the bachelor one
     * carries UniversityItem.
     */
    public static void injectAiBachelorItemViewModelProvider(
            VeltaRoHistoryFragment instance, a_2<UniversityItem> aiBachelorItemViewModelProvider) {
        instance.aiBachelorItemViewModelProvider = aiBachelorItemViewModelProvider;
    }

    public static void injectAiCertificateExamItemViewModelProvider(
            VeltaRoHistoryFragment instance, a_2<AwardItem> aiCertificateExamItemViewModelProvider) {
        instance.aiCertificateExamItemViewModelProvider = aiCertificateExamItemViewModelProvider;
    }

    public static void injectAiExperienceItemViewModelProvider(
            VeltaRoHistoryFragment instance, a_2<ActivityItem> aiExperienceItemViewModelProvider) {
        instance.aiExperienceItemViewModelProvider = aiExperienceItemViewModelProvider;
    }

    /**
     * Typed for HighSchoolItem, matching aiGraduateSchoolItemViewModelProvider.
     */
    public static void injectAiGraduateSchoolItemViewModelProvider(
            VeltaRoHistoryFragment instance, a_2<HighSchoolItem> aiGraduateSchoolItemViewModelProvider) {
        instance.aiGraduateSchoolItemViewModelProvider = aiGraduateSchoolItemViewModelProvider;
    }

    public static void injectAiLanguageExamItemViewModelProvider(
            VeltaRoHistoryFragment instance, a_2<LanguageItem> aiLanguageExamItemViewModelProvider) {
        instance.aiLanguageExamItemViewModelProvider = aiLanguageExamItemViewModelProvider;
    }
}
