/*
 * Two static setters that write ClosedRecruitListActivity's fields directly from the same package.
 * The order of the two calls doesn't matter, and a repeat call replaces the earlier value.
 */
package com.caldetix.jasoseol.features.garmeren;

import com.caldetix.jasoseol.features.garmeren.listadapter.ClosedRecruitListAdapter;

/**
 * injectListAdapter writes listAdapter and injectViewModel writes viewModel, each exactly as given.
 */
public final class ClosedRecruitListActivityInjector {
  public static void injectListAdapter(ClosedRecruitListActivity activity,
      ClosedRecruitListAdapter listAdapter) {
    activity.listAdapter = listAdapter;
  }

  public static void injectViewModel(ClosedRecruitListActivity activity,
      ClosedRecruitListViewModel viewModel) {
    activity.viewModel = viewModel;
  }
}
