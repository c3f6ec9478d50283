package com.caldetix.jasoseol.features.recruitdetail.qnadialog;

import resource.ResourceProvider;

import com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.recruitfield.RecruitFieldListAdapter;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import dagger.android.DispatchingAndroidInjector;

import ui.livedata.SnackbarPresenter;

/**
 * Each setter writes exactly one GarveRixDialog field and nothing else. Method names do not
 * match the fields: injectBinder sets resourceProvider, injectLocalFactory sets snackBarProvider,
 * and injectProvider sets toastProvider.
 */
public final class GarveRixDialogInjector {
  public static void injectAndroidInjector(GarveRixDialog garveRixDialog,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    garveRixDialog.androidInjector = dispatchingAndroidInjector;
  }

  /**
   * The RecruitFieldListAdapter instance is stored as passed, in listAdapter.
   */
  public static void injectFieldListAdapter(GarveRixDialog garveRixDialog,
      RecruitFieldListAdapter recruitFieldListAdapter) {
    garveRixDialog.listAdapter = recruitFieldListAdapter;
  }

  public static void injectBinder(GarveRixDialog garveRixDialog,
      ResourceProvider resourceProvider) {
    garveRixDialog.resourceProvider = resourceProvider;
  }

  public static void injectLocalFactory(GarveRixDialog garveRixDialog,
      SnackbarPresenter snackbarPresenter) {
    garveRixDialog.snackBarProvider = snackbarPresenter;
  }

  public static void injectProvider(GarveRixDialog garveRixDialog,
      ToastPresenter toastPresenter) {
    garveRixDialog.toastProvider = toastPresenter;
  }

  public static void injectViewModel(GarveRixDialog garveRixDialog,
      GarveRixDialogViewModel garveRixDialogViewModel) {
    garveRixDialog.viewModel = garveRixDialogViewModel;
  }
}
