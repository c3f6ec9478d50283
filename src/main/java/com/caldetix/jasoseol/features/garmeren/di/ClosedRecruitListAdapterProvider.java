package com.caldetix.jasoseol.features.garmeren.di;

import I9.a_2;

import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListActivity;
import com.caldetix.jasoseol.features.garmeren.listadapter.ClosedRecruitListAdapter;

import daggerfactories.ModuleMarker;
import daggerfactories.ProviderChecks;

import app.mivavio.item.MivaVioItemViewModel;

public final class ClosedRecruitListAdapterProvider implements ModuleMarker {
  public static ClosedRecruitListAdapter provideAdapter(ClosedRecruitListActivity activity,
      a_2<MivaVioItemViewModel> companyItemViewModelFactory) {
    // Delegates to ClosedRecruitListModule with the factory unchanged, then passes the result
    // through ProviderChecks.checkProvided.
    return ProviderChecks.checkProvided(ClosedRecruitListModule.INSTANCE.provideListAdapter(activity, companyItemViewModelFactory));
  }
}
