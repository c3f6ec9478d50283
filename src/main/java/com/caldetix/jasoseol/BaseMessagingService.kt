package com.caldetix.jasoseol

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.android.AndroidInjection

/**
 * FCM service base: fills the subclass's @Inject members through the application's dagger-android
 * injector before the service starts handling messages.
 */
abstract class BaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
