package com.caldetix.jasoseol.features.sign

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import coachmark.CoachMarkPopup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.provider.AdvertisementIdProvider
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.constant.PermissionType
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.SignBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.launch
import preference.PreferenceStore
import resource.ResourceProvider
import java.util.concurrent.TimeUnit

class SignActivity(@LayoutRes private val layoutResId: Int = R.layout.sign) : BaseActivity<SignBinding>() {
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var pref: PreferenceStore
    @Inject lateinit var viewModel: SignViewModel
    @Inject lateinit var advertisementIdProvider: AdvertisementIdProvider

    override fun getLayoutId() = layoutResId

    override fun onBackPressed() {
        // Back is ignored while the view model reports loading.
        if (!viewModel.loading) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { collectFlow(advertisementIdProvider.adIdFlow) }
        binding.run {
            setVariable(BR.viewModel, viewModel)
            executePendingBindings()
            showTooltipOnLayout(resourceProvider, pref, this)
        }

        // The notification permission is requested after the rationale step whether or not the
        // dialog was shown; the grant result is ignored.
        subscribeObservable(
            createRationaleFlow()
                .flatMapObservable { requestNotificationPermission() }
        ) { }
    }

    private fun showTooltip(anchorView: View, content: String) {
        val align =
            when (anchorView.id) {
                R.id.first_card -> CoachMarkPopup.BubbleAlign.EndInside.instance
                R.id.second_card, R.id.third_card -> CoachMarkPopup.BubbleAlign.MidpointAlign.instance
                else -> return
            }

        CoachMarkPopup.CoachMarkBuilder(anchorView, content)
            .setIsAutoClose(false)
            .setShowBelowAnchor(false)
            .setHeightMargin(4.dpToPx())
            .setAlign(align)
            .build().show()
    }

    private fun showTooltipOnLayout(resourceProvider: ResourceProvider, pref: PreferenceStore, binding: SignBinding) {
        // Only the three known login types get a tooltip; any other value shows nothing.
        val anchorView =
            when (pref.getLastLoginType()) {
                "google" -> binding.firstCard
                "kakao" -> binding.secondCard
                "naver" -> binding.thirdCard
                else -> null
            }
        // Runs once: the listener removes itself on the first layout so the popup is anchored to a
        // measured view.
        anchorView?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        showTooltip(v, resourceProvider.getString(R.string.coach_mark_description))
                    }
                })
    }

    private fun requestNotificationPermission(): Observable<Boolean> =
        requestPermissionsRx(PermissionType.NOTIFICATION)

    private fun createRationaleFlow(): Single<Unit> {
        fun shouldShowRationaleDialog() = Single
            .fromCallable {
                // Defaults to true, so the dialog shows until the flag is stored.
                pref.get(PreferenceKeys[PreferenceKeys.SHOULD_SHOW_PERMISSION_RATIONALE_DIALOG], true)
            }

        return shouldShowRationaleDialog()
            .flatMap {
                // Once the flag is false the dialog is skipped and the permission request follows
                // at once.
                if (!it) Single.just(Unit)
                else Single.just(Unit).delay(350L, TimeUnit.MILLISECONDS)
                    .flatMap { PermissionsRationaleDialogFragment.show(supportFragmentManager) }
                    .doOnSuccess {
                        // Cleared only after the dialog yields a result; if the flow is disposed
                        // first, the dialog appears again next launch.
                        pref.put(PreferenceKeys[PreferenceKeys.SHOULD_SHOW_PERMISSION_RATIONALE_DIALOG], false)
                    }
            }
    }
}
