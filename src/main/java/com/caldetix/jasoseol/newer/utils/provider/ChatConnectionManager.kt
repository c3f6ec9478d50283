/*
 * Keeps one Pusher connection for the app and turns chat channel events into a single stream of
 * (channel id, event name, data) tuples. connect builds the client, starts listening for reconnect
 * requests and connects with a listener whose errors can request a reconnect. observeChannel waits
 * for a connection, retrying, and then subscribes the channel, whose bound events feed the shared
 * messages relay. connect must run first, since pusher stays null until then and every pusher?.
 * call does nothing. clearChannels and releaseChannels unsubscribe, drop pending work in
 * disposables and disconnect.
 */
package com.caldetix.jasoseol.newer.utils.provider

import logging.Logger
import app.tuple.Tuple3
import app.tuple.extendToTuple3
import app.tuple.toTuple2
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import io.reactivex.rxjava3.core.BackpressureOverflowStrategy
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

object ChatConnectionManager {
    private var pusher: Pusher? = null

    /**
     * Serialized so events arriving from Pusher's threads reach subscribers one at a time; a
     * PublishRelay keeps no value, so a subscriber sees only events sent after it subscribes.
     */
    private val messages: Relay<Tuple3<Int, String, String>> =
        PublishRelay.create<Tuple3<Int, String, String>>().toSerialized()
    /**
     * Each value starts one reconnect attempt through reconnect.
     */
    private val reconnectRequests: Relay<Unit> =
        PublishRelay.create<Unit>().toSerialized()
    private val disposables = CompositeDisposable()

    // Retries up to three times, three seconds apart.
    private object RetryPolicy {
        // Zipping errors with range 1..3 pairs each failure with a retry number; the fourth
        // failure finds the range done, so the notifier completes and retryWhen ends the stream
        // with no value and no error.
        fun retryAfterDelay(attempts: Observable<Throwable>): ObservableSource<*> {
            val retryCount = Observable.range(1, 3)
            val attemptWithCount = Observable.zip(
                attempts,
                retryCount,
                RetryCountPicker()
            )
            // Each retry number becomes a 3-second timer; when it fires, retryWhen resubscribes
            // and calls connectOnce again.
            return attemptWithCount.flatMap(RetryDelayFunction)
        }

        private class RetryCountPicker :
            BiFunction<Throwable, Int, Int> {
            override fun apply(error: Throwable, retryNumber: Int): Int {
                return retryNumber
            }
        }

        private object RetryDelayFunction :
            Function<Int, ObservableSource<Long>> {
            override fun apply(retryNumber: Int): ObservableSource<Long> {
                return Observable.timer(3, TimeUnit.SECONDS)
            }
        }
    }

    private val connectionListener = object : ConnectionEventListener {
        override fun onConnectionStateChange(change: ConnectionStateChange?) {
            val currentState = change?.currentState
            val previousState = change?.previousState
            Logger.log("State changed to $currentState from $previousState")
        }

        override fun onError(message: String?, code: String?, e: Exception?) {
            Logger.log("There was a problem connecting! $message, $code, $e")
            e?.let { Logger.logError(it) }
            // Only a DISCONNECTED state queues a reconnect, so errors in other states do not add
            // requests.
            if (isDisconnected()) {
                reconnectRequests.accept(Unit)
            }
        }
    }

    private fun isDisconnected(): Boolean {
        // A null state, as before connect, is never DISCONNECTED, so this returns false.
        return getConnectionState() === ConnectionState.DISCONNECTED
    }

    private fun bindListener() {
        if (isConnected()) return
        pusher?.connect(connectionListener)
    }

    private fun disconnect() {
        pusher?.disconnect()
    }

    private fun getConnectionState(): ConnectionState? {
        return pusher?.connection?.state
    }

    fun isConnected(): Boolean {
        return getConnectionState() === ConnectionState.CONNECTED
    }

    private fun channelName(channelId: Int): String {
        return "chat_$channelId"
    }

    private fun subscribeChannel(channelId: Int) {
        // Subscribing needs a live connection; otherwise this returns without subscribing.
        if (!isConnected()) return
        val name = channelName(channelId)
        val existing = pusher?.getChannel(name)
        // An already subscribed channel is not bound again, so repeated observeChannel calls do
        // not duplicate events.
        if (existing != null) return
        val channel = pusher?.subscribe(name)
        // For channel 7, a "v2/message" event emits (7, "v2/message", its data).
        channel?.bind("v2/message") {
            messages.accept(channelId.toTuple2(it.getEventName()).extendToTuple3(it.getData()))
        }
        channel?.bind("v1/reaction") {
            messages.accept(channelId.toTuple2(it.eventName).extendToTuple3(it.data))
        }
    }

    private fun unsubscribeChannel(channelId: Int) {
        pusher?.unsubscribe(channelName(channelId))
    }

    /**
     * host, wsPort and useTls are settings (R.string.pusher_host, R.integer.pusher_ws_port,
     * R.bool.pusher_use_tls); a blank host keeps the service's own cluster.
     */
    fun connect(host: String, wsPort: Int, useTls: Boolean) {
        val options = PusherOptions().apply {
            // A blank host uses the fixed cluster with TLS; otherwise wsPort serves as both the ws
            // and the wss port.
            if (host.isBlank()) {
                setCluster("ap3")
                setUseTLS(true)
            } else {
                setHost(host)
                setWsPort(wsPort)
                setWssPort(wsPort)
                setUseTLS(useTls)
            }
        }
        pusher = Pusher("YOUR_PUSHER_APP_KEY", options)
        // Keeps at most 10 pending requests for a slow subscriber, dropping the oldest when full.
        reconnectRequests
            .toFlowable(BackpressureStrategy.BUFFER)
            .onBackpressureBuffer(
                10,
                null,
                BackpressureOverflowStrategy.DROP_OLDEST
            )
            .hide()
            .subscribeBy(
                onNext = {
                    reconnect(it)
                },
            )
            .addTo(disposables)
        bindListener()
    }

    fun clearChannels(channelIds: List<Int>) {
        channelIds.forEach {
            unsubscribeChannel(it)
        }
        // clear disposes pending waits, retries and the reconnect listener, but the composite
        // still accepts new work for a later connect.
        disposables.clear()
        disconnect()
    }

    fun getChannelMessages(): Flowable<Tuple3<Int, String, String>> {
        return observeMessages()
    }

    private fun observeMessages(): Flowable<Tuple3<Int, String, String>> {
        // Each call wraps the same relay; a consumer falling more than 128 tuples behind loses the
        // oldest.
        return messages
            .toFlowable(BackpressureStrategy.BUFFER)
            .onBackpressureBuffer(
                128,
                null,
                BackpressureOverflowStrategy.DROP_OLDEST
            )
            .hide()
    }

    fun observeChannel(channelId: Int): Flowable<Tuple3<Int, String, String>> {
        awaitConnected()
            .subscribeBy {
                subscribeWhenReady(channelId, it)
            }
            .addTo(disposables)
        // The stream carries every subscribed channel's tuples, not only channelId's, so callers
        // select by the first element.
        return observeMessages()
    }

    private fun subscribeWhenReady(channelId: Int, isConnected: Boolean) {
        subscribeChannel(channelId)
    }

    private fun reconnect(event: Unit) {
        awaitConnected().subscribeBy {
            ignoreConnected(it)
        }.addTo(disposables)
    }

    private fun ignoreConnected(isConnected: Boolean) {
        // The connection result is not used.
    }

    private fun awaitConnected(): Observable<Boolean> {
        return if (isConnected()) {
            Observable.just(true)
        } else {
            // connectOnce throws unless the state is CONNECTED right after connect, which triggers
            // the retry policy; after four failed attempts nothing is emitted and subscribeChannel
            // is not called.
            Observable.fromCallable(Callable { connectOnce() })
                .retryWhen(RetryPolicy::retryAfterDelay)
        }
    }

    private fun connectOnce(): Boolean {
        pusher?.connect()
        if (!isConnected()) {
            throw Exception()
        }
        return true
    }

    fun releaseChannels(channelIds: List<Int>) {
        channelIds.forEach { unsubscribeChannel(it) }
        // Unlike clear, dispose makes the composite dispose anything added later at once.
        disposables.dispose()
        disconnect()
    }
}
