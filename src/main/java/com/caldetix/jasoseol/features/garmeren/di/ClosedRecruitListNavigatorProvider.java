/*
 * Returns the NavigationController that ClosedRecruitListModule.INSTANCE.provideNavigator builds
 * for the given activity, after ProviderChecks.checkProvided; each call asks the module again, so
 * any reuse depends on the module.
 */
package com.caldetix.jasoseol.features.garmeren.di;

import com.caldetix.jasoseol.core.navigation.NavigationController;
import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListActivity;

import daggerfactories.ModuleMarker;
import daggerfactories.ProviderChecks;

public final class ClosedRecruitListNavigatorProvider implements ModuleMarker {
  public static NavigationController provideNavigator(ClosedRecruitListActivity activity) {
    return ProviderChecks.checkProvided(ClosedRecruitListModule.INSTANCE.provideNavigator(activity));
  }
}
