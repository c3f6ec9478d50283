/*
 * Asks ClosedRecruitListModule.INSTANCE for a view model built from the EmploymentService and
 * returns it, after ProviderChecks.checkProvided, typed only as the base ViewModel.
 */
package com.caldetix.jasoseol.features.garmeren.di;

import api.EmploymentService;

import androidx.lifecycle.ViewModel;

import daggerfactories.ModuleMarker;
import daggerfactories.ProviderChecks;

public final class ClosedRecruitListBaseViewModelProvider implements ModuleMarker {
  public static ViewModel provideBaseViewModel(EmploymentService employmentService) {
    return ProviderChecks.checkProvided(ClosedRecruitListModule.INSTANCE.provideViewModel(employmentService));
  }
}
