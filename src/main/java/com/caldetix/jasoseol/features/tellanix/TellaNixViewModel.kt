/*
 * Sends the user's marketing-consent choice to the user service and reports the result. Both click
 * handlers go through one private method. It sends a map with a single subscribed flag, shows a
 * centered toast with the reply's update date when the returned flag is true or false, and
 * finishes the activity once the request ends. The link handler opens a URL read from string
 * resources.
 */
package com.caldetix.jasoseol.features.tellanix

import android.view.Gravity
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import javax.inject.Inject
import resource.ResourceProvider

class TellaNixViewModel @Inject constructor(
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
    private val navigationProvider: NavigationController
) : BaseViewModel() {

    /**
     * When the reply's subscribed is null, no toast is shown, but the activity still closes
     * through doFinally.
     */
    private fun updateMarketingSubscribe(subscribe: Boolean) {
        val request = userRepository
            .updateMarketingSubscribe(
                mapOf("subscribed" to subscribe)
            )
            .doFinally {
                // Runs after success, error or disposal, so the activity finishes whatever the
                // outcome.
                navigationProvider.finishActivity(true)
            }

        baseSubscribe(request) {
            if (it.subscribed == true) {
                toastProvider.showMessageWithGravity(
                    message = resourceProvider.getFormattedString(
                        R.string.marketing_agreement_toast,
                        formatDate(it.updatedAt, "yyyy년 MM월 dd일")
                    ),
                    contentGravityInt = Gravity.CENTER
                )
            } else if (it.subscribed == false) {
                toastProvider.showMessageWithGravity(
                    message = resourceProvider.getFormattedString(
                        R.string.marketing_agreement_deny_toast,
                        formatDate(it.updatedAt, "yyyy년 MM월 dd일")
                    ),
                    contentGravityInt = Gravity.CENTER
                )
            }
        }
    }

    fun onClickNegative() {
        updateMarketingSubscribe(false)
    }

    fun onClickPositive() {
        updateMarketingSubscribe(true)
    }

    fun onMarketingLinkClick() {
        // The handler is empty, so the navigation result is ignored.
        subscribeWithHandler(
            navigationProvider.navigateToUrl(
                resourceProvider.getString(R.string.marketing_agreement_link)
            )
        ) { }
    }

}
