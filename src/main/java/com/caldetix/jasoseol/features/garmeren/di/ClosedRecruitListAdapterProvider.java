/*
 * Builds the closed-recruit list adapter through ClosedRecruitListModule.INSTANCE. It passes the
 * activity and the item view model Provider itself, not an instance, so the module decides when
 * and how often get() is called. The result goes through ProviderChecks.checkProvided before it is
 * returned.
 */
package com.caldetix.jasoseol.features.garmeren.di;

import javax.inject.Provider;

import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListActivity;
import com.caldetix.jasoseol.features.garmeren.listadapter.ClosedRecruitListAdapter;

import daggerfactories.ModuleMarker;
import daggerfactories.ProviderChecks;

import app.mivavio.item.MivaVioItemViewModel;

public final class ClosedRecruitListAdapterProvider implements ModuleMarker {
  public static ClosedRecruitListAdapter provideAdapter(ClosedRecruitListActivity activity,
      Provider<MivaVioItemViewModel> companyItemViewModelFactory) {
    return ProviderChecks.checkProvided(ClosedRecruitListModule.INSTANCE.provideListAdapter(activity, companyItemViewModelFactory));
  }
}
