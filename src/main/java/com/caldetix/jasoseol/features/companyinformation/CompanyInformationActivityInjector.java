/*
 * Writes the given AlarmManager into CompanyInformationActivity's alarmManager field; a later call
 * replaces the value set by an earlier one.
 */
package com.caldetix.jasoseol.features.companyinformation;

import com.caldetix.jasoseol.newer.utils.provider.AlarmManager;

public final class CompanyInformationActivityInjector {
  public static void injectAlarmManager(CompanyInformationActivity activity,
      AlarmManager alarmManager) {
    activity.alarmManager = alarmManager;
  }
}
