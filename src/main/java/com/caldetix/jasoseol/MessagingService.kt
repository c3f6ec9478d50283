/*
 * Handles incoming push messages by checking their data payload and posting one system
 * notification that opens a deep link, then refreshes the badge count. It also sends each
 * refreshed push token to the server. onMessageReceived filters the data map through isValidData
 * and takeOnlyFromFCM before sendNotification builds the link, pending intent, channel and
 * notification. Token uploads are subscriptions held in compositeDisposable, which onDestroy
 * disposes. The injected lateinit fields must be set before any message or token callback runs, or
 * access throws.
 */
package com.caldetix.jasoseol

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

import api.UserService
import logging.Logger
import preference.PreferenceStore
import resource.ResourceProvider

class MessagingService : BaseMessagingService() {
    companion object {
        private const val PUSH_ACTIVITY = "activity"
        private const val PUSH_DEEP_LINK = "deeplink"
        private const val PUSH_ID = "id"
        private const val PUSH_TITLE = "title"
        private const val PUSH_BODY = "body"

        private const val ALARM_ACTIVITY = "AlarmActivity"
        private const val CHANNEL_LIST = "ChannelListActivity"
        private const val RECRUIT_LIST = "RecruitListActivity"
        private const val RESUME_LIST = "ResumeListActivity"
        private const val SETTING_ACTIVITY = "SettingActivity"
        private const val CALENDAR = "CalendarActivity"
    }

    private val compositeDisposable = CompositeDisposable()
    @Inject
    lateinit var pref: PreferenceStore
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var userRepository: UserService

    private fun isValidData(data: Map<String, String>): Boolean =
        data.containsKey(PUSH_BODY) && data.containsKey(PUSH_TITLE)

    /**
     * Maps known screen names from the payload to short deep-link path segments, e.g.
     * "ChannelListActivity" becomes "chat". Any other value, including null, passes through
     * unchanged.
     */
    private fun mapActivityName(rawName: String?): String? = when (rawName) {
        ALARM_ACTIVITY -> "alarm"
        CALENDAR -> "calendar"
        CHANNEL_LIST -> "chat"
        RECRUIT_LIST -> "recruit"
        RESUME_LIST -> "resume"
        SETTING_ACTIVITY -> "setting"
        else -> rawName
    }


    private fun sendNotification(data: Map<String, String>) {
        val title = data[PUSH_TITLE] ?: getString(R.string.app_name)
        val body = data[PUSH_BODY] ?: ""
        val deepLink =
            data[PUSH_DEEP_LINK]?.takeIf { it.isNotEmpty() } ?: Uri.Builder()
                .scheme(resourceProvider.getString(R.string.deeplink_scheme))
                .authority(resourceProvider.getString(R.string.deeplink_host))
                .apply {
                    listOfNotNull(
                        mapActivityName(data[PUSH_ACTIVITY]),
                        data[PUSH_ID],
                    ).forEach {
                        appendPath(it)
                    }
                }
                .build()
                .toString()

        val requestCode = 0
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.data = Uri.parse(deepLink)
        // On Android 12 and later the pending intent is immutable. Earlier versions use
        // FLAG_ONE_SHOT, so the intent can be sent only once.
        val viewPendingIntent: PendingIntent = PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ requestCode,
            /* intent = */ viewIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        )

        val channelId: String = getString(R.string.default_notification_channel_id)
        val notificationSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.alob_n)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.alob_stat_nb_n)
                .setLargeIcon(bitmap)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(viewPendingIntent)

        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(channelId, "DEFAULT_CHANNEL", NotificationManager.IMPORTANCE_HIGH)

        // Runs on every message. Creating a channel whose id already exists does not reset its
        // importance, so the first settings stay in effect.
        channel.let(notificationManager::createNotificationChannel)

        // The fixed id 0 means each new push replaces the notification currently shown from this
        // service instead of adding another.
        notificationManager.notify(
            0, // ID of notification
            notificationBuilder.build()
        )
    }


    /**
     * Called if the FCM registration token is updated.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        Logger.debug("Refreshed token: $refreshedToken")

        // Uploads the token only after super has handled it. Needs userRepository to be injected
        // already.
        sendRegistrationToServer(refreshedToken)
    }

    override fun onDestroy() {
        // Disposing before super stops any token upload still running. A disposed
        // CompositeDisposable also disposes anything added to it later.
        compositeDisposable.dispose()

        super.onDestroy()
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.debug("From: ${remoteMessage.from}")


        // Drops the message without any notification or badge update when the map is empty, lacks
        // title or body, or holds all of custom, alert and title. Only a map that passes all three
        // checks reaches sendNotification.
        remoteMessage.data.takeIf(Map<*, *>::isNotEmpty)
            ?.takeIf(::isValidData)
            ?.takeIf(::takeOnlyFromFCM)
            ?.let { data ->
                Logger.debug("Message data payload: $data")
                sendNotification(data)

                pref.updateBadgeCount(this, null)
            }
    }

    /**
     * custom, alert, title 키를 모두 가진 메시지는 처리하지 않는다.
     */
    private fun takeOnlyFromFCM(data: Map<String, String>): Boolean =
        !data.containsKey("custom") || !data.containsKey("alert") || !data.containsKey("title")


    /**
     * Sends the FCM registration token to the server.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        // The empty lambda ignores the emitted result. The subscription is kept only so onDestroy
        // can cancel it.
        compositeDisposable += userRepository.sendPushTokenToServer(token).subscribe { }
    }
}
