/*
 * Gives a VeltaRoHistoryFragment its view model and five Providers of item types from
 * app.channel.state. Each Provider is stored as is and get is never called on it, so no item
 * objects exist after injection until the fragment requests them.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory;

import javax.inject.Provider;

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

    public static void injectVeltaRoHistoryViewModel(VeltaRoHistoryFragment instance, VeltaRoHistoryViewModel veltaRoHistoryViewModel) {
        instance.veltaRoHistoryViewModel = veltaRoHistoryViewModel;
    }

    /**
     * The field named for bachelor items holds a Provider typed to UniversityItem.
     */
    public static void injectAiBachelorItemViewModelProvider(
            VeltaRoHistoryFragment instance, Provider<UniversityItem> aiBachelorItemViewModelProvider) {
        instance.aiBachelorItemViewModelProvider = aiBachelorItemViewModelProvider;
    }

    /**
     * The field named for certificate exam items holds a Provider typed to AwardItem.
     */
    public static void injectAiCertificateExamItemViewModelProvider(
            VeltaRoHistoryFragment instance, Provider<AwardItem> aiCertificateExamItemViewModelProvider) {
        instance.aiCertificateExamItemViewModelProvider = aiCertificateExamItemViewModelProvider;
    }

    /**
     * The field named for experience items holds a Provider typed to ActivityItem.
     */
    public static void injectAiExperienceItemViewModelProvider(
            VeltaRoHistoryFragment instance, Provider<ActivityItem> aiExperienceItemViewModelProvider) {
        instance.aiExperienceItemViewModelProvider = aiExperienceItemViewModelProvider;
    }

    /**
     * The field named for graduate school items holds a Provider typed to HighSchoolItem.
     */
    public static void injectAiGraduateSchoolItemViewModelProvider(
            VeltaRoHistoryFragment instance, Provider<HighSchoolItem> aiGraduateSchoolItemViewModelProvider) {
        instance.aiGraduateSchoolItemViewModelProvider = aiGraduateSchoolItemViewModelProvider;
    }

    /**
     * The field named for language exam items holds a Provider typed to LanguageItem.
     */
    public static void injectAiLanguageExamItemViewModelProvider(
            VeltaRoHistoryFragment instance, Provider<LanguageItem> aiLanguageExamItemViewModelProvider) {
        instance.aiLanguageExamItemViewModelProvider = aiLanguageExamItemViewModelProvider;
    }
}
