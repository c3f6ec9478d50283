/*
 * Lists eleven screens, each tied to the Activity class that opens it, so a caller can turn a
 * constant into a concrete class.
 */
package com.caldetix.jasoseol.newer.utils.provider.deeplink

import android.app.Activity
import com.caldetix.jasoseol.features.alarm.alarm.AlarmActivity
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.caldetix.jasoseol.features.companyinformation.CompanyInformationActivity
import com.caldetix.jasoseol.features.inquiry.InquiryActivity
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import com.caldetix.jasoseol.features.resume.ResumeActivity
import com.caldetix.jasoseol.features.searchcompany.SearchCompanyActivity
import com.caldetix.jasoseol.features.setting.SettingActivity
import com.caldetix.jasoseol.features.survey.EducationSurveyActivity
import com.caldetix.jasoseol.features.webview.WebViewActivity

/**
 * activityClass is restricted to Activity subclasses, so any value read from here can be handed
 * straight to an explicit Intent.
 */
enum class TargetActivity(val activityClass: Class<out Activity>) {
    MAIN(MainActivity::class.java),
    RESUME(ResumeActivity::class.java),
    RECRUIT(RecruitActivity::class.java),
    CHANNEL(ChannelActivity::class.java),
    ALARM(AlarmActivity::class.java),
    SETTING(SettingActivity::class.java),
    INQUIRY(InquiryActivity::class.java),
    WEB_VIEW(WebViewActivity::class.java),
    SEARCH_COMPANY(SearchCompanyActivity::class.java),
    COMPANY_INFORMATION(CompanyInformationActivity::class.java),
    EDUCATION_SURVEY(EducationSurveyActivity::class.java),
}
