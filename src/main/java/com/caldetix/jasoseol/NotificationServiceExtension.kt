/*
 * Intercepts OneSignal pushes. Those marked as channel chat in their additional data are withheld
 * from OneSignal's default display and, only while the app is in the background, posted by this
 * code. All other pushes are handed back for OneSignal to show. For a chat push,
 * handleChannelChatNotification gets the NotificationManager and checkAndScheduleNotifications
 * caps the visible count by cancelling the oldest active notification. notifyUser then picks the
 * channel id from the raw payload, and prepareNotification builds a notification that opens the
 * launch URL. Exceptions on this path are logged, not rethrown.
 */
package com.caldetix.jasoseol

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationCompat

import com.caldetix.jasoseol.core.android.ActivityLifecycleTracker
import com.caldetix.jasoseol.core.constant.AppStatus
import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

import java.util.Comparator

import logging.Logger

import org.json.JSONException
import org.json.JSONObject

class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {
    companion object {
        // Notification channel
        private const val NOTIFICATION_CHANNEL_NAME = "notificationChannelName"
        /**
         * Channel id used when the payload's id cannot be read. This is the only id for which
         * notifyUser creates a channel.
         */
        private const val NOTIFICATION_CHANNEL_ID_FALLBACK_FOR_JSS_CHANNEL_CHAT = "001"
        private const val NOTIFICATION_CHANNEL_DESCRIPTION = "예제앱 채널 채팅방 알림"
        private const val NOTIFICATION_CHANNEL_NAME_FOR_CHANNEL_CHAT = "채널 채팅방 알림"
        private const val CHANNEL_CHAT_NOTIFICATION = "channel_chat_notification"

        // Notification
        private const val NOTIFICATION_ID = 0
        private const val NOTIFICATION_REQUEST_CODE = 100
        private const val NOTIFICATION_TAG = "notificationTag"
        private const val NOTIFICATION_START_LIMIT = 0
    }

    // ++--------------------++
    // || 채널채팅 알림 영역 ||
    // ++--------------------++
    @Throws(JSONException::class)
    private fun notifyUser(
        context: Context, notificationManager: NotificationManager,
        notification: OSNotification,
    ) {
        // The tag and NOTIFICATION_ID together form the notify key, so chat pushes with the same
        // tag replace each other while different tags stack. A missing tag gives null.
        val notificationTag: String? =
            notification.additionalData.optString(NOTIFICATION_TAG, null)
        // The app's own chat channel is kept whenever the channel id below cannot be read.
        var channelId = NOTIFICATION_CHANNEL_ID_FALLBACK_FOR_JSS_CHANNEL_CHAT

        try {
            // "chnl" holds a JSON string inside the raw payload, so it is parsed a second time to
            // reach "id". A missing key or malformed JSON leaves the fallback id in place.
            channelId = JSONObject(JSONObject(notification.rawPayload).getString("chnl")).getString("id")
        } catch (e: Exception) {
            Logger.error(e)
        }
        // The channel is created only for the fallback id. Any other id read from the payload is
        // used as it stands.
        if (channelId == NOTIFICATION_CHANNEL_ID_FALLBACK_FOR_JSS_CHANNEL_CHAT) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME_FOR_CHANNEL_CHAT, NotificationManager.IMPORTANCE_HIGH)
                    .apply { description = NOTIFICATION_CHANNEL_DESCRIPTION },
            )
        }

        notificationManager.notify(
            notificationTag,
            NOTIFICATION_ID,
            prepareNotification(
                context,
                channelId,
                notification.title,
                notification.body,
                notification.launchURL ?: ""
            )
        )
    }

    private fun prepareNotification(
        context: Context, notificationChannelId: String,
        title: String, body: String, url: String,
    ): Notification {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        // A null launch URL arrives here as "", which still yields an ACTION_VIEW intent with an
        // empty Uri.
        viewIntent.data = Uri.parse(url)
        // Every chat notification uses request code 100. On Android 12 and later the pending
        // intent is immutable; earlier versions use FLAG_UPDATE_CURRENT.
        val viewPendingIntent: PendingIntent = PendingIntent.getActivity(
            /* context = */ context,
            /* requestCode = */ NOTIFICATION_REQUEST_CODE,
            /* intent = */ viewIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        return NotificationCompat.Builder(context, notificationChannelId).apply {
            setContentTitle(title)
            setContentText(body)
            setColor(context.getColor(R.color.md_yellow_A400))
            setSmallIcon(R.drawable.alob_stat_nb_n)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.alob_n))
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentIntent(viewPendingIntent)
            setAutoCancel(true)
        }.build()
    }

    /**
     * 유지할 최대 알림 개수를 반환합니다.
     * 현재는 4로 고정되어 있습니다.
     */
    @Suppress("SameParameterValue")
    private fun getMaxNotificationsCount(): Int {
        return 4
    }

    /**
     * 활성 알림 수가 최대 개수 이하이면 바로 알림을 전달합니다.
     * 최대 개수를 넘으면 가장 먼저 온 알림을 제거하고, 새롭게 알림을 전달합니다.
     */
    @Throws(JSONException::class)
    private fun checkAndScheduleNotifications(
        context: Context, notificationManager: NotificationManager,
        notification: OSNotification,
    ) {
        // Copies the manager's array into a mutable list so it can be sorted in place.
        val activeNotifications = mutableListOf<StatusBarNotification>().apply {
            addAll(
                notificationManager.activeNotifications
            )
        }

        // Sizes 0 to 4 post directly. With 4 active, the new one makes 5. With 5 active, the
        // oldest is cancelled and the new one posted, so 5 stay visible. A push that reuses an
        // active tag replaces that notification and does not add to the count.
        when (activeNotifications.size) {
            in NOTIFICATION_START_LIMIT..getMaxNotificationsCount() -> {
                notifyUser(context, notificationManager, notification)
            }

            // 최대 개수를 초과한 경우
            else -> {
                // Sorting ascending by postTime puts the oldest first. The list holds every active
                // notification of this app, not only chat ones, so the oldest of any kind is
                // cancelled.
                activeNotifications.sortWith(compareNotificationByPostTime)

                if (activeNotifications.isNotEmpty()) {
                    activeNotifications.first().let { firstTimeReceivedNotification ->
                        notificationManager.cancel(
                            firstTimeReceivedNotification.tag,
                            firstTimeReceivedNotification.id
                        )
                    }
                    notifyUser(context, notificationManager, notification)
                }
            }
        }
    }

    /**
     * 알림을 발행시간 기준 오름차순으로 정렬합니다.
     */
    private val compareNotificationByPostTime = Comparator<StatusBarNotification> { o1, o2 ->
        o1.postTime.compareTo(o2.postTime)
    }


    /**
     * 채널 채팅 알림을 표시합니다.
     * 처리 중 발생한 예외는 기록만 합니다.
     */
    private fun handleChannelChatNotification(
        context: Context,
        notification: OSNotification,
    ) {
        // Catches any Exception, including JSONException from the nested calls, so nothing escapes
        // back to OneSignal.
        try {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .let { notificationManager ->
                    checkAndScheduleNotifications(context, notificationManager, notification)
                }
        } catch (nullPointerException: Exception) {
            nullPointerException.let(Logger::error)
        }
    }

    @Throws(JSONException::class)
    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: OSNotificationReceivedEvent,
    ) {
        val notification: OSNotification = notificationReceivedEvent.notification
        // With null additional data or a missing key, channelName is not the chat marker, and the
        // push is returned to OneSignal unchanged.
        val channelName: String? = notification.additionalData
            ?.optString(NOTIFICATION_CHANNEL_NAME)

        if (CHANNEL_CHAT_NOTIFICATION == channelName) {
            // PreventDefault
            // OneSignal이 알림을 자동으로 표시하지 못하도록 방지합니다.
            notificationReceivedEvent.complete(null)

            // In any state other than BACKGROUND the chat push is dropped. It was already withheld
            // from OneSignal and is not posted here either.
            ActivityLifecycleTracker.appStatus
                .get()
                .let { appStatus ->
                    when (appStatus) {
                        // Mapping every other state to null makes the also block below run only
                        // for BACKGROUND.
                        AppStatus.BACKGROUND -> appStatus
                        else -> null
                    }
                }?.also {
                    handleChannelChatNotification(context, notification)
                }

        } else notificationReceivedEvent.complete(notification)
    }
}
