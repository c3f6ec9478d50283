/*
 * Static setters that put injected dependencies straight into fields of
 * CompanyInformationRecruitsFragment: an AlarmManager, plus Providers for competitor cards and
 * recruit item view models. Each setter only assigns its argument, so those fields must be visible
 * within this package, and a null argument is stored unchanged.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist;

import javax.inject.Provider;

import app.cards.CompanyCompetitorItem;

import app.recruit.viewmodel.MivaVioItemViewModel;

import com.caldetix.jasoseol.newer.utils.provider.AlarmManager;

public final class RecruitsFragmentFieldSetter {
  public static void setAlarmManager(CompanyInformationRecruitsFragment injectedInstance,
      AlarmManager alarmManager) {
    injectedInstance.alarmManager = alarmManager;
  }

  public static void setCompetitorListViewModelProvider(CompanyInformationRecruitsFragment injectedInstance,
      Provider<CompanyCompetitorItem> competitorListViewModelProvider) {
    injectedInstance.competitorListViewModelProvider = competitorListViewModelProvider;
  }

  public static void setRecruitItemViewModelProvider(CompanyInformationRecruitsFragment injectedInstance,
      Provider<MivaVioItemViewModel> recruitItemViewModelProvider) {
    injectedInstance.recruitItemViewModelProvider = recruitItemViewModelProvider;
  }
}
