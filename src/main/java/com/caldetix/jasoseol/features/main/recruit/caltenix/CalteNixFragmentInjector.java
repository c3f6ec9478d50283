/*
 * Fills CalteNixFragment fields, one argument per call, stored unchanged without a null check:
 * four view models from the calendar, filter and chip packages, a Provider for MivaVioViewModel,
 * and an AlarmManager.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix;

import javax.inject.Provider;

import com.caldetix.jasoseol.features.main.recruit.recruitlist.FilterStateViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel;
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager;

import caltenix.ui.MivaVioViewModel;

/**
 * Six independent setters for CalteNixFragment fields. None depends on another having run
 * first.
 */
public final class CalteNixFragmentInjector {

    /**
     * Stores the Provider typed on MivaVioViewModel, not a view model instance.
     */
    public static void injectBottomViewModelProvider(
            CalteNixFragment instance,
            Provider<MivaVioViewModel> bottomViewModelProvider
    ) {
        // Keeping the Provider lets the fragment call get() when it needs a MivaVioViewModel,
        // rather than receiving one object at injection time.
        instance.bottomViewModelProvider = bottomViewModelProvider;
    }

    /**
     * The CalteNixViewModel goes into calendarViewModel. The fragment has no field named
     * viewModel set here.
     */
    public static void injectCalendarViewModel(
            CalteNixFragment instance,
            CalteNixViewModel calendarViewModel
    ) {
        instance.calendarViewModel = calendarViewModel;
    }

    public static void injectChipScrollViewModel(
            CalteNixFragment instance,
            VelmeVexHorizontalScrollViewModel chipScrollViewModel
    ) {
        // Same VelmeVexHorizontalScrollViewModel type that RecruitListFilterFragmentInjector
        // writes into chipHorizontalScrollViewModel; whether both fragments hold one object
        // depends on what the caller passes.
        instance.chipScrollViewModel = chipScrollViewModel;
    }

    public static void injectFilterStateViewModel(
            CalteNixFragment instance,
            FilterStateViewModel filterStateViewModel
    ) {
        instance.filterStateViewModel = filterStateViewModel;
    }

    public static void injectRecruitListFilterViewModel(
            CalteNixFragment instance,
            RecruitListFilterViewModel recruitListFilterViewModel
    ) {
        // This RecruitListFilterViewModel sits in its own field; the filter fragment receives the
        // same type into its viewModel through RecruitListFilterFragmentInjector.
        instance.recruitListFilterViewModel = recruitListFilterViewModel;
    }

    public static void injectAlarmManager(
            CalteNixFragment instance,
            AlarmManager alarmManager
    ) {
        instance.alarmManager = alarmManager;
    }
}
