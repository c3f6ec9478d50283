/*
 * Keeps a share result from a broadcast until the lifecycle owner resumes, then emits it once on
 * resultStream. onReceive records OK only when the result code is RESULT_OK. onResume takes the
 * pending value and clears it before pushing it to the relay, so each result is delivered a single
 * time.
 */
package com.caldetix.jasoseol.features.resume

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.caldetix.jasoseol.features.resume.model.ResumeCorrectionShareType
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference

class SharedResultBroadcastReceiver constructor(lifecycleOwner: WeakReference<LifecycleOwner>) :
    BroadcastReceiver(), DefaultLifecycleObserver {

    val resultStream: Observable<ResumeCorrectionShareType>
    private val relay by lazy { createRelay() }
    private var pendingShareType: ResumeCorrectionShareType? = null

    init {
        // serialize keeps emissions from different threads in order. hide stops subscribers from
        // casting the stream back to the relay. The observer is added only if the owner is still
        // reachable. A PublishRelay does not replay, so subscribers that join later miss earlier
        // results.
        resultStream = relay.serialize().hide()
        lifecycleOwner.get()?.lifecycle?.addObserver(this)
    }

    private fun createRelay() = PublishRelay.create<ResumeCorrectionShareType>()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) pendingShareType = ResumeCorrectionShareType.OK
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        pendingShareType?.let { shareType ->
            pendingShareType = null
            relay.accept(shareType)
        }
    }
}
