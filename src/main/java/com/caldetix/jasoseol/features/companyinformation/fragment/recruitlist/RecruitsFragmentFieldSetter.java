package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist;

import javax.inject.Provider;

import app.cards.CompanyCompetitorItem;

import app.recruit.viewmodel.MivaVioItemViewModel;

import com.caldetix.jasoseol.newer.utils.provider.AlarmManager;

/**
 * Writes straight into the fragment's fields, so this class must stay in the fragment's package.
 */
public final class RecruitsFragmentFieldSetter {
  public static void setAlarmManager(CompanyInformationRecruitsFragment injectedInstance,
      AlarmManager alarmManager) {
    injectedInstance.alarmManager = alarmManager;
  }

  public static void setReviewProvider(CompanyInformationRecruitsFragment injectedInstance,
      Provider<CompanyCompetitorItem> reviewProvider) {
    // The review provider is stored in competitorListViewModelProvider.
    injectedInstance.competitorListViewModelProvider = reviewProvider;
  }

  public static void setJobProvider(CompanyInformationRecruitsFragment injectedInstance,
      Provider<MivaVioItemViewModel> jobProvider) {
    injectedInstance.recruitItemViewModelProvider = jobProvider;
  }
}
