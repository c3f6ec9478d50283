/*
 * Static setters supply GarveRixDialog with a fragment dispatcher, a recruit field list adapter,
 * resources, snackbar and toast presenters, and its view model. No argument is checked, so a null
 * is stored unchanged. The fields are all different, so the setters can run in any order, and
 * calling one again replaces its value.
 */
package com.caldetix.jasoseol.features.recruitdetail.qnadialog;

import resource.ResourceProvider;

import com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.recruitfield.RecruitFieldListAdapter;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import dagger.android.DispatchingAndroidInjector;

import ui.livedata.SnackbarPresenter;

/**
 * Each setter writes exactly one GarveRixDialog field and nothing else.
 */
public final class GarveRixDialogInjector {
  public static void injectAndroidInjector(GarveRixDialog garveRixDialog,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    garveRixDialog.androidInjector = dispatchingAndroidInjector;
  }

  public static void injectListAdapter(GarveRixDialog garveRixDialog,
      RecruitFieldListAdapter recruitFieldListAdapter) {
    garveRixDialog.listAdapter = recruitFieldListAdapter;
  }

  public static void injectResourceProvider(GarveRixDialog garveRixDialog,
      ResourceProvider resourceProvider) {
    garveRixDialog.resourceProvider = resourceProvider;
  }

  /**
   * The SnackbarPresenter argument is stored in the field named snackBarProvider, so search for
   * that field name, not the type, when tracing where it is used.
   */
  public static void injectSnackBarProvider(GarveRixDialog garveRixDialog,
      SnackbarPresenter snackbarPresenter) {
    garveRixDialog.snackBarProvider = snackbarPresenter;
  }

  public static void injectToastProvider(GarveRixDialog garveRixDialog,
      ToastPresenter toastPresenter) {
    garveRixDialog.toastProvider = toastPresenter;
  }

  public static void injectViewModel(GarveRixDialog garveRixDialog,
      GarveRixDialogViewModel garveRixDialogViewModel) {
    garveRixDialog.viewModel = garveRixDialogViewModel;
  }
}
