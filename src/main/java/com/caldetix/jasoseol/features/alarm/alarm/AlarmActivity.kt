/*
 * Screen that lists the user's notifications above banners. On create it starts the injected
 * AlarmViewModel and gives the view model, both adapters and the two banner callbacks to the
 * layout binding. It then collects the notification and banner flows into their adapters for as
 * long as the lifecycle scope lives. The banner callbacks send expose and click events through the
 * view model, and a click also opens the banner's link.
 */
package com.caldetix.jasoseol.features.alarm.alarm

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding2.BannerAdapter
import app.databinding.AlarmBinding
import app.notification.NotificationItemViewModel
import com.caldetix.jasoseol.R
import javax.inject.Inject
import javax.inject.Provider
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.alarm.alarm.adapter.AlarmAdapter
import kotlinx.coroutines.launch
import nav.result.NavigationResult

class AlarmActivity(
    override val layoutId: Int = R.layout.alarm
) : BaseActivity<AlarmBinding>() {

    @Inject
    lateinit var viewModel: AlarmViewModel

    @Inject
    lateinit var viewModelProvider: Provider<NotificationItemViewModel>

    /**
     * Created on first use, so it must be read only after injection has filled viewModelProvider.
     */
    private val adapter by lazy {

        AlarmAdapter(viewModelProvider)
    }

    private val extraAdapter by lazy {

        BannerAdapter()
    }

    private val onBannerExposed: (Banner, Int) -> Unit = ::onBannerExposeEvent

    private val onBannerClicked: (Banner, Int) -> Unit = ::onBannerClickEvent

    private fun onBannerExposeEvent(banner: Banner, position: Int) {

        // The flag lives on the Banner object itself, so each banner sends its expose event once
        // even if the callback fires again for it.
        if (banner.isEventSend) return
        banner.isEventSend = true
        viewModel.sendBannerExposeEvent(banner, position)
    }

    private fun onBannerClickEvent(banner: Banner, position: Int) {

        // The link opens before the click event is sent. A null or blank linkUrl skips navigation,
        // but the event is still sent.
        openBannerLink(banner)
        viewModel.sendBannerClickEvent(banner, position)
    }

    private fun openBannerLink(banner: Banner) {

        banner.linkUrl?.takeUnless { it.isBlank() }?.let {

            navigateToUrl(it).subscribeSingle { result ->

                onLinkResult(result)
            }
        }
    }

    private fun onLinkResult(result: NavigationResult) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onCreate()

        // data binding variable ids
        binding.run {

            // These ids must match the variables declared in the alarm layout. All are set before
            // executePendingBindings so the first binding pass already sees them.
            setVariable(529, viewModel)
            setVariable(15, adapter)
            setVariable(37, extraAdapter)
            setVariable(331, onBannerExposed)
            setVariable(332, onBannerClicked)
            executePendingBindings()
        }

        viewModel.setUser(this)

        // Each flow is collected in its own child coroutine, so one endless collection does not
        // block the other. Both are cancelled with the lifecycle scope.
        lifecycleScope.launch {

            launch {

                collectFlow(viewModel.userNotifications) { notifications ->

                    adapter.submitList(notifications)
                }
            }

            launch {

                collectFlow(viewModel.bannerListFlow) { banners ->

                    extraAdapter.setItems(banners)
                }
            }
        }
    }
}
