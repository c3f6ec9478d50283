/*
 * Builds a ViewModelProvider from the activity and factory through
 * ClosedRecruitListModule.INSTANCE, checked by ProviderChecks.checkProvided.
 * ClosedRecruitListViewModelProvider can then take this provider to fetch the
 * ClosedRecruitListViewModel.
 */
package com.caldetix.jasoseol.features.garmeren.di;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListActivity;

import daggerfactories.ModuleMarker;
import daggerfactories.ProviderChecks;

public final class ClosedRecruitListViewModelProviderFactory implements ModuleMarker {
  public static ViewModelProvider provideViewModelProvider(ClosedRecruitListActivity activity,
      ViewModelProvider.Factory factory) {
    return ProviderChecks.checkProvided(ClosedRecruitListModule.INSTANCE.provideViewModelProvider(activity, factory));
  }
}
