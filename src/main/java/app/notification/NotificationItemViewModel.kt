/*
 * Backs one row of a notification list. bind copies a UserNotification into three bindable
 * properties: formatted date, read marker and category color. onItemClicked sends a read request
 * and, when that call emits, stamps read with the current device time. Independently and without
 * waiting, it routes by contentType to a list, URL, web view or chat channel, parsing the JSON
 * content for the URL and chat cases. The click handler uses the item passed in, not state set by
 * bind.
 */
package app.notification

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.model.model.RetReceiver
import com.caldetix.jasoseol.core.model.model.UserNotification
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import logging.Logger as ErrorLogger
import nav.result.NavigationResult
import resource.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class NotificationItemViewModel @Inject constructor(
    private val userRepository: UserService,
    private val toastProvider: ToastPresenter,
    private val resourceProvider: ResourceProvider,
    private val navigationProvider: NavigationController
) : ObservableViewModel() {
    companion object

    @get:Bindable
    var date by bindProperty("")

    @get:Bindable
    var read by bindProperty(null as String?)

    @get:Bindable
    var categoryColor by bindProperty(resourceProvider.getColor(R.color.color_9E9E9E))

    fun onItemClicked(view: View, item: UserNotification) {
        // Navigation below is not chained to this request, so the user moves on even if the read
        // call never emits.
        userRepository.readUserNotification(userNotificationId = mapOf("user_notification_id" to item.id))
            .subscribeMaybe {
                markAsRead(it)
            }
        // Any contentType outside 0 to 4 only sends the read request and navigates nowhere.
        when (item.contentType) {
            0, 1 -> {
                navigationProvider.navigateTo(
                    navigationTarget = NavigationTargets.AlarmRecruitList,
                    args = bundleOf("UserNotification" to item)
                ).subscribeSingle {}
            }
            2 -> {
                item.content?.let { json ->
                    val url = try {
                        // optString falls back to "", and ifEmpty turns both a missing key and
                        // {"url":""} into null, so no navigation happens.
                        JSONObject(json).optString("url", "").ifEmpty { null }
                    } catch (e: JSONException) {
                        ErrorLogger.logException(e)
                        null
                    }
                    url?.let {
                        // Only this branch inspects the navigation result, showing the generic
                        // error toast when success is false.
                        navigationProvider.navigateToUrl(url).subscribeSingle(::showErrorIfFailed)
                    }
                }
            }
            3 -> {
                navigationProvider.navigateTo(
                    navigationTarget = NavigationTargets.AlarmWebView,
                    args = bundleOf("UserNotification" to item)
                ).subscribeSingle {}
            }
            4 -> {
                item.content?.let { json ->
                    try {
                        // getInt throws JSONException when chat_id is missing or not numeric,
                        // which the catch below logs, skipping navigation.
                        val chatId = JSONObject(json).getInt("chat_id")

                        navigationProvider.navigateTo(
                            navigationTarget = NavigationTargets.Channel,
                            args = bundleOf("ChannelId" to chatId)
                        ).subscribeSingle {}
                    } catch (e: JSONException) {
                        ErrorLogger.logException(e)
                    }
                }
            }
        }
    }

    private fun markAsRead(result: RetReceiver) {
        // The response is not used; the marker is the device's current time, not a time returned
        // by the server.
        read = formatDate(Calendar.getInstance().time, "yyyy-MM-dd HH:mm:ss")
    }

    private fun showErrorIfFailed(result: NavigationResult) {
        if (!result.success) {
            toastProvider.showMessage(R.string.ls_error_msg)
        }
    }

    fun bind(item: UserNotification) {
        // The display pattern yyyy.MM.dd HH:mm differs from the pattern markAsRead writes into
        // read.
        val format = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
        DateUtils.parseDateTime(item.createdAt)?.let {
            date = format.format(it)
        }
        categoryColor = colorForCategory(item.category)
        read = item.readAt
    }

    /**
     * Groups category ids into four colors, for example 8 maps to color_EF5350 and 7 to
     * color_FFC107. An unlisted id such as 11 falls to the gray default.
     */
    private fun colorForCategory(category: Int): Int {
        return when (category) {
            0, 2, 5, 10 -> {
                resourceProvider.getColor(R.color.color_5D8898)
            }

            8, 1 -> {
                resourceProvider.getColor(R.color.color_EF5350)
            }

            3, 6, 9, 4 -> {
                resourceProvider.getColor(R.color.color_64B5F6)
            }

            7 -> {
                resourceProvider.getColor(R.color.color_FFC107)
            }
            else -> {
                resourceProvider.getColor(R.color.color_9E9E9E)
            }
        }
    }

}
