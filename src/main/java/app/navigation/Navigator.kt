/*
 * Maps each NavigationTargets value to an activity class and starts that activity. Callers can
 * either wait for the launched screen's result or get success as soon as it starts. navigate picks
 * the path from requireResult. createIntent resolves the class, copies the arguments and applies
 * flags. The waiting path takes the first ActivityEvent from RxActivityResult and turns it into a
 * NavigationResult through ResultMapper. Other helpers open the app's notification settings, open
 * a URI with ACTION_VIEW, and set RESULT_OK on the current activity before finishing it.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import logging.Logger
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.caldetix.jasoseol.core.navigation.rxactivity.RxActivityResult
import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoActivity
import com.caldetix.jasoseol.features.account.changepassword.ChangePasswordActivity
import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountActivity
import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateActivity
import com.caldetix.jasoseol.features.airesumelist.VeltaRoListActivity
import com.caldetix.jasoseol.features.alarm.alarm.AlarmActivity
import com.caldetix.jasoseol.features.alarm.alarm.AlarmWebViewActivity
import com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListActivity
import com.caldetix.jasoseol.features.alarmsetting.AlarmSettingActivity
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.caldetix.jasoseol.features.channelcreate.ChannelCreateActivity
import com.caldetix.jasoseol.features.companyinformation.CompanyInformationActivity
import com.caldetix.jasoseol.features.educationinput.EducationInputDialogActivity
import com.caldetix.jasoseol.features.inquiry.InquiryActivity
import com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentActivity
import com.caldetix.jasoseol.features.login.LoginActivity
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.tellanix.TellaNixDialogActivity
import com.caldetix.jasoseol.features.morecontent.MoreContentActivity
import com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsActivity
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoActivity
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import com.caldetix.jasoseol.features.resultpreviouschannel.ResultPreviousChannelActivity
import com.caldetix.jasoseol.features.resume.ResumeActivity
import com.caldetix.jasoseol.features.resumewritingagreement.ResumeWritingAgreementDialogActivity
import com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailActivity
import com.caldetix.jasoseol.features.searchcertificate.SearchCertificateActivity
import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity
import com.caldetix.jasoseol.features.searchcompany.SearchCompanyActivity
import com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamActivity
import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessageActivity
import com.caldetix.jasoseol.features.searchrecruit.SearchRecruitActivity
import com.caldetix.jasoseol.features.searchresume.SearchResumeActivity
import com.caldetix.jasoseol.features.setting.SettingActivity
import com.caldetix.jasoseol.features.sign.SignActivity
import com.caldetix.jasoseol.features.signup.SignUpActivity
import com.caldetix.jasoseol.features.survey.EducationSurveyActivity
import com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyActivity
import com.caldetix.jasoseol.features.brivono.BrivoNoActivity
import com.caldetix.jasoseol.features.userinfomodification.UserInfoModificationActivity
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileActivity
import com.caldetix.jasoseol.features.webview.WebViewActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import nav.result.NavigationResult

/**
 * Holds no state; every method works only on the activity or context passed in.
 */
object Navigator {

    /**
     * Builds an explicit intent for the target's class and copies every entry of args into its
     * extras.
     */
    private fun createIntent(activity: Activity, target: NavigationTargets, args: Bundle, flags: Int): Intent {
        val intent = Intent(activity, resolveActivityClass(target))
        intent.putExtras(args)
        // Zero means no flags are requested; a nonzero value is assigned through the setter, which
        // replaces the whole flag set of this fresh intent rather than adding to it.
        if (flags != 0) {
            intent.flags = flags
        }
        return intent
    }

    /**
     * The when is used as an expression without an else branch, so it must cover every
     * NavigationTargets value; a new target does not compile until it is mapped here.
     */
    private fun resolveActivityClass(target: NavigationTargets): Class<*> {
        return when (target) {
            NavigationTargets.Main -> MainActivity::class.java
            NavigationTargets.Channel -> ChannelActivity::class.java
            NavigationTargets.ChannelCreate -> ChannelCreateActivity::class.java
            NavigationTargets.SearchCompany -> SearchCompanyActivity::class.java
            NavigationTargets.DeleteAccount -> DeleteAccountActivity::class.java
            NavigationTargets.ChangePassword -> ChangePasswordActivity::class.java
            NavigationTargets.SearchChannel -> SearchChannelActivity::class.java
            NavigationTargets.SearchPreviousMessage -> SearchPreviousMessageActivity::class.java
            NavigationTargets.ResultPreviousChannel -> ResultPreviousChannelActivity::class.java
            NavigationTargets.WebView -> WebViewActivity::class.java
            NavigationTargets.ScheduleDetail -> ScheduleDetailActivity::class.java
            NavigationTargets.Recruit -> RecruitActivity::class.java
            NavigationTargets.Resume -> ResumeActivity::class.java
            NavigationTargets.SearchResume -> SearchResumeActivity::class.java
            NavigationTargets.InterestedEmployment -> InterestedEmploymentActivity::class.java
            NavigationTargets.SearchRecruit -> SearchRecruitActivity::class.java
            NavigationTargets.Inquiry -> InquiryActivity::class.java
            NavigationTargets.Login -> LoginActivity::class.java
            NavigationTargets.Sign -> SignActivity::class.java
            NavigationTargets.SignUp -> SignUpActivity::class.java
            NavigationTargets.MoreContent -> MoreContentActivity::class.java
            NavigationTargets.MoreSwipeableContents -> MoreSwipeableContentsActivity::class.java
            NavigationTargets.Account -> AccountInfoActivity::class.java
            NavigationTargets.UserInfoModification -> UserInfoModificationActivity::class.java
            NavigationTargets.Alarm -> AlarmActivity::class.java
            NavigationTargets.AlarmSetting -> AlarmSettingActivity::class.java
            NavigationTargets.NeedUserInfo -> NeedUserInfoActivity::class.java
            NavigationTargets.SearchLanguageExam -> SearchLanguageExamActivity::class.java
            NavigationTargets.SearchCertificate -> SearchCertificateActivity::class.java
            NavigationTargets.CompanyInformation -> CompanyInformationActivity::class.java
            NavigationTargets.Setting -> SettingActivity::class.java
            NavigationTargets.AlarmWebView -> AlarmWebViewActivity::class.java
            NavigationTargets.AlarmRecruitList -> AlarmRecruitListActivity::class.java
            NavigationTargets.UserCareerDuty -> UserCareerDutyActivity::class.java
            NavigationTargets.BrivoNo -> BrivoNoActivity::class.java
            NavigationTargets.VeltaRoCreate -> VeltaRoCreateActivity::class.java
            NavigationTargets.VeltaRoList -> VeltaRoListActivity::class.java
            NavigationTargets.ValidateMobile -> ValidateMobileActivity::class.java
            NavigationTargets.TellaNixDialog -> TellaNixDialogActivity::class.java
            NavigationTargets.ResumeWritingAgreementDialog -> ResumeWritingAgreementDialogActivity::class.java
            NavigationTargets.EducationInputDialog -> EducationInputDialogActivity::class.java
            NavigationTargets.EducationSurvey -> EducationSurveyActivity::class.java
            // The developer screen is resolved by name at runtime
            NavigationTargets.Dev -> Class.forName("com.caldetix.jasoseol.ui.activity.DeveloperActivity")
        }
    }

    /**
     * Unlike navigate, this returns the raw ActivityEvent stream without taking the first event or
     * interpreting the result code.
     */
    fun startActivityForResult(context: Context, intent: Intent): Observable<ActivityEvent<Activity>> {
        return RxActivityResult.from(DisplayUtils.getActivity(context)).startIntent(intent)
    }

    fun openNotificationSettings(context: Context): Observable<ActivityEvent<Activity>> {
        // These literal strings are the values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
        // Settings.EXTRA_APP_PACKAGE; the package extra names this app so that its own
        // notification page opens.
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        // If that settings screen is already on top of the task, it is reused instead of a second
        // copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return startActivityForResult(context, intent)
    }

    /**
     * Always reports RESULT_OK. intentAction lets the caller fill the result intent before it is
     * set. With finish set to false, the result is only recorded, and a later setResult on the
     * same activity replaces it.
     */
    fun finishWithResult(context: Context, finish: Boolean = true, intentAction: ((Intent) -> Unit)? = null) {
        val activity = DisplayUtils.getActivity(context)
        val intent = Intent()

        if (intentAction != null) {
            intentAction(intent)
        }

        // The result must be set before finish, or the calling activity does not receive this code
        // and data.
        activity.setResult(Activity.RESULT_OK, intent)
        if (finish) {
            activity.finish()
        }
    }

    fun navigate(activity: Activity, target: NavigationTargets, args: Bundle, flags: Int, requireResult: Boolean): Single<NavigationResult> {
        // In this branch createIntent runs as soon as navigate is called, so a failure such as
        // Class.forName not finding the Dev class throws from navigate itself. In the other branch
        // it runs inside Single.create at subscription, where RxJava turns the thrown exception
        // into onError.
        return if (requireResult) {
            // firstOrError keeps only the first ActivityEvent; if the stream completes without
            // one, the Single fails with NoSuchElementException.
            RxActivityResult.from(activity).startIntent(createIntent(activity, target, args, flags))
                .firstOrError()
                .map(ResultMapper)
        } else {
            // Nothing starts until subscription, and Single.create runs the lambda once per
            // subscriber, so subscribing twice starts the activity twice.
            Single.create { emitter ->
                startActivityOnSubscribe(activity, target, args, flags, emitter)
            }
        }
    }

    private fun startActivityOnSubscribe(activity: Activity, targets: NavigationTargets, bundle: Bundle, flags: Int, emitter: SingleEmitter<NavigationResult>) {
        activity.startActivity(Navigator.createIntent(activity, targets, bundle, flags))
        // Success is emitted right after startActivity returns, with true and an empty Intent, so
        // the result carries nothing from the started screen.
        emitter.onSuccess(NavigationResult(true, Intent()))
    }

    fun openLink(context: Context, link: Uri): Boolean {
        // Any exception from startActivity, for example ActivityNotFoundException when no app
        // handles the URI, is logged and reported as false instead of propagating.
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, link))

            true
        } catch (e: Exception) {
            Logger.error(e)
            false
        }
    }

    // Succeeds only when the started activity returned RESULT_OK
    private object ResultMapper : Function<ActivityEvent<Activity>, NavigationResult> {
        /**
         * For example, an activity that returns RESULT_OK (-1) gives true, while one the user
         * backs out of returns RESULT_CANCELED (0) and gives false; event.data is passed on
         * unchanged in both cases.
         */
        override fun apply(event: ActivityEvent<Activity>): NavigationResult {
            return NavigationResult(event.resultCode == Activity.RESULT_OK, event.data)
        }
    }
}
