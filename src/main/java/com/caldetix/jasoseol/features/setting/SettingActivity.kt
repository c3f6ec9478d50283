/*
 * Runs the settings screen. It binds itself and SettingViewModel to the layout, sends menu taps to
 * URL or screen navigation, and shows an error dialog when the target can't be resolved. It also
 * drives Play in-app updates. onCreate registers the activity as the view model's navigation
 * provider and as the install-state listener, and onDestroy removes both. Request code 100 ties
 * the update flow started in handleUpdateInfo to onActivityResult.
 */
package com.caldetix.jasoseol.features.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.SettingMenu
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingBinding
import app.dialog.RxAlertDialogBuilder
import javax.inject.Inject
import logging.Logger
import nav.result.NavigationResult

@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class SettingActivity : Hilt_SettingActivity<SettingBinding>(), InstallStateUpdatedListener {

    override val layoutId: Int = R.layout.activity_setting

    /**
     * Install listener is registered in setupInAppUpdate and unregistered on INSTALLED and in
     * onDestroy.
     */
    @Inject
    lateinit var appUpdateManager : AppUpdateManager
    @Inject
    lateinit var toastProvider: ToastPresenter

    /**
     * Scoped to this activity, so the view model can outlive a single instance across
     * configuration changes.
     */
    private val viewModel by viewModels<SettingViewModel>()
    /**
     * Public so the bound layout can reach it through the activity variable; it only forwards to
     * onMenuClick.
     */
    val menuClickHandler: (SettingMenu) -> Unit = {
        onMenuClick(it)
    }

    /**
     * Drops the view model's reference to this activity so a surviving view model does not keep a
     * destroyed activity.
     */
    private fun clearNavigationProvider() {
        viewModel.navigationProvider = null
    }

    /**
     * Needs both an available update and permission for the immediate type; otherwise nothing
     * starts. The outcome comes back to onActivityResult with code 100.
     */
    private fun handleUpdateInfo(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 100)
        }
    }

    /**
     * Every tap is logged with the menu title before it is dispatched, including NA taps that do
     * nothing else.
     */
    private fun onMenuClick(menu: SettingMenu) {
        viewModel.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to menu.title))
        when (menu.actionType) {
            SettingMenu.ActionType.LINK -> {
                // A null actionValue makes the whole chain null, so the elvis shows the error
                // dialog instead of navigating.
                menu.actionValue?.let { navigateToUrl(it) }
                    ?.subscribeWithHandler { onLinkResult(it) }
                    ?: showErrorDialog()
            }
            SettingMenu.ActionType.SCREEN -> {
                // An actionValue that getOrNull doesn't recognise, or a null one, leads to the
                // error dialog.
                NavigationTargets.getOrNull(menu.actionValue)?.let {
                    navigateTo(it)
                }?.subscribeWithHandler {
                    onScreenResult(it)
                } ?: showErrorDialog()
            }
            SettingMenu.ActionType.NA -> {

            }
        }
    }

    private fun onLinkResult(result: NavigationResult) {}

    private fun onScreenResult(result: NavigationResult) {}

    private fun showErrorDialog() {
        // No button: the dialog is closed by back or a tap outside it, which gives false.
        RxAlertDialogBuilder.create(this)
            .setMessage(R.string.tap_message)
            .setCancelable(true)
            .setTitle(R.string.thankful_message)
            .buildSingle(null)
            .subscribeSingle { onErrorDialogDismissed(it) }
    }

    private fun onErrorDialogDismissed(isConfirmed: Boolean) {}

    /**
     * DOWNLOADED triggers completeUpdate to install, INSTALLED stops listening, and every other
     * status is only logged.
     */
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> appUpdateManager.completeUpdate()
            InstallStatus.INSTALLED -> appUpdateManager.unregisterListener(this)
            else -> Logger.d(state.installStatus().toString())
        }
    }

    fun openInquiry() {
        navigateTo(NavigationTargets.Inquiry)
            .subscribeSingle { onInquiryResult(it) }
    }

    private fun onInquiryResult(result: NavigationResult) {}

    fun openPrivacyPolicy() {
        navigateToUrl(viewModel.getPrivacyPolicyUrl())
            .subscribeWithHandler { onPrivacyResult(it) }
    }

    private fun onPrivacyResult(result: NavigationResult) {}

    fun openTermsPolicy() {
        navigateToUrl(viewModel.getTermsPolicyUrl())
            .subscribeWithHandler { onTermsResult(it) }
    }

    private fun onTermsResult(result: NavigationResult) {}

    fun openAccount() {
        navigateTo(NavigationTargets.Account)
            .subscribeSingle { onAccountResult(it) }
    }

    private fun onAccountResult(result: NavigationResult) {}

    /**
     * navigationProvider is set before the bindings run, so bound actions such as
     * onClickRecruitment already find it; update setup comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.navigationProvider = this
        binding.setVariable(BR.activity, this)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        setupInAppUpdate()
    }

    override fun onDestroy() {
        clearNavigationProvider()
        super.onDestroy()
        appUpdateManager.unregisterListener(this)
    }

    /**
     * With request code 100, any result other than RESULT_OK, such as a cancel, shows the
     * update_reject toast; other codes only reach the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) {
                toastProvider.showMessage(R.string.update_reject)
                return
            }
        }
    }

    fun openAlarmSettings() {
        navigateTo(NavigationTargets.AlarmSetting)
            .subscribeSingle { onAlarmResult(it) }
    }

    private fun onAlarmResult(result: NavigationResult) {}

    fun openCommunityPolicy() {
        navigateToUrl(viewModel.getCommunityPolicyUrl())
            .subscribeWithHandler { onCommunityResult(it) }
    }

    private fun onCommunityResult(result: NavigationResult) {}

    fun openDeveloper() {
        // The class is looked up by name at runtime; if it isn't in the app, Class.forName throws
        // ClassNotFoundException.
        startActivity(Intent(this, Class.forName("com.caldetix.jasoseol.ui.activity.DeveloperActivity")))
    }

    fun openFaq() {
        // doFinally runs logFaqTap when the navigation stream completes, fails or is disposed, so
        // the tap is logged after navigation ends, not when the tap happens.
        navigateToUrl(getString(R.string.faq_url)).doFinally { logFaqTap() }
            .subscribeWithHandler { onFaqResult(it) }
    }

    private fun logFaqTap() {
        viewModel.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "FAQ"))
    }

    private fun onFaqResult(result: NavigationResult) {}

    /**
     * Fetches fresh update info on each call; no failure listener is attached, so a failed lookup
     * does nothing.
     */
    fun checkForUpdates() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            handleUpdateInfo(it)
        }
    }

    private fun setupInAppUpdate() {
        // Unregistering first keeps a repeated call from registering the listener twice.
        appUpdateManager.unregisterListener(this@SettingActivity)
        // The info arrives asynchronously, so the version text and the button visibility update
        // only after this succeeds.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            viewModel.setVersionSetting(it)
        }
        appUpdateManager.registerListener(this@SettingActivity)
    }

    companion object
}
