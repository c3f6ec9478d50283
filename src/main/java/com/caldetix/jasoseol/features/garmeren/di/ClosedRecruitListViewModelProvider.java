/*
 * Takes a ViewModelProvider, such as the one ClosedRecruitListViewModelProviderFactory builds, and
 * returns the ClosedRecruitListViewModel that the module's getViewModel obtains from it, after
 * ProviderChecks.checkProvided.
 */
package com.caldetix.jasoseol.features.garmeren.di;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListViewModel;

import daggerfactories.ModuleMarker;
import daggerfactories.ProviderChecks;

public final class ClosedRecruitListViewModelProvider implements ModuleMarker {
  public static ClosedRecruitListViewModel provideViewModel(ViewModelProvider viewModelProvider) {
    return ProviderChecks.checkProvided(ClosedRecruitListModule.INSTANCE.getViewModel(viewModelProvider));
  }
}
