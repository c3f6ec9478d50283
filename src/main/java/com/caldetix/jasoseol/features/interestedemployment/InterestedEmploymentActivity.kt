/*
 * Hosts the interested-company selection screen: it binds and starts the injected viewModel, then
 * waits on its finish LiveData. When finish fires, it sets the result, enables the fit-recruit
 * alarm and asks for notification consent, closing only after that step ends. Back presses are
 * dropped while loading; otherwise they exit at once or first offer to save the selected chips.
 */
package com.caldetix.jasoseol.features.interestedemployment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.core.constant.PermissionType
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import app.databinding.InterestedEmploymentBinding
import app.dialog.RxAlertDialogBuilder
import javax.inject.Inject
import resource.ResourceProvider

class InterestedEmploymentActivity(
    @LayoutRes override val layoutId: Int = R.layout.interested_employment
) : BaseActivity<InterestedEmploymentBinding>() {

    @Inject
    lateinit var viewModel: InterestedEmploymentViewModel

    @Inject
    lateinit var resourceProvider: ResourceProvider


    @Inject
    lateinit var alarmManager: AlarmManager

    override fun onBackPressed() {
        if (!viewModel.loading) {
            if (viewModel.selectedChips.isEmpty()) {
                setResult(Activity.RESULT_OK, Intent())
                super.onBackPressed()
            } else {
                // With chips selected, a non-cancelable dialog asks the user to save or skip. Save
                // hands off to onClickSave without finishing here, while skip returns RESULT_OK
                // and closes.
                val dialog = RxAlertDialogBuilder
                    .create(this)
                    .setTitle(R.string.dialog_select_title)
                    .setMessage(R.string.dialog_select_description)
                    .setCancelable(false)
                    .buildObservable(
                        positiveResId = R.string.dialog_save,
                        negativeResId = R.string.text_gift_next
                    )
                dialog.subscribeNext {
                    if (it) {
                        viewModel.onClickSave()
                    } else {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        viewModel.onCreate()
        viewModel.finish.observe(this, Observer {
            // The emitted Boolean picks RESULT_OK or RESULT_CANCELED, but the alarm is switched on
            // and the permission step runs either way.
            setResult(if (it) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent())
            alarmManager.setFitRecruit(true)
            requestNotificationPermission()
        })
    }

    private fun requestNotificationPermission() {
        // Below API 33 there is no runtime notification permission, so an in-app alarm-setting
        // dialog keyed by the interested_company pair is offered instead. doFinally closes the
        // screen once that stream ends or is disposed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val fitUpdatePair = "interested_company" to true
            val fitUpdateDialog = alarmManager.checkAlarmSettingDialog(
                fitUpdatePair,
                AlarmSettingDialogFragment.newInstance(
                    supportFragmentManager,
                    resourceProvider.getString(R.string.title_interested_company),
                    resourceProvider.getString(R.string.desc_interested_company)
                ),
                this
            )

            fitUpdateDialog.doFinally {
                finish()
            }.subscribeNext {}
        } else {
            // On API 33 and above the runtime permission is requested, and the activity finishes
            // only when that stream completes.
            val notificationPermission = requestPermissionsRx(PermissionType.NOTIFICATION)
                .doOnComplete {
                    finish()
                }
            notificationPermission.subscribeNext {
            }
        }
    }
}
