/*
 * Checks where BaseViewModel and TerminalDelegatorImpl send errors, and how they end Rx
 * subscriptions and flow collections. Before each test, recorders on Logger are swapped in so that
 * recorded throwables land in logged and toast messages land in toasts. After each test, no-op
 * recorders go back in. Every assertion counts on both lists starting empty in each test. Errors
 * without a handler are only recorded. The handler variants also toast the message. A caller's own
 * error handler takes the error instead of either.
 */
package terminal

import android.app.Application
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.impl.TerminalDelegatorImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TerminalDelegationTest {

    /**
     * An empty subclass is enough to reach the base class's helpers as they stand. Each test makes
     * its own, so no subscriptions carry over between tests.
     */
    private class ScreenViewModel : BaseViewModel()

    private val logged = mutableListOf<Throwable>()
    private val toasts = mutableListOf<String?>()

    @Before fun listen() {
        Logger.setRecorder { logged += it }
        Logger.setLogListener { toasts += it }
    }

    /**
     * Resets both hooks so that later tests in the run no longer add to this instance's lists.
     */
    @After fun reset() {
        Logger.setRecorder {}
        Logger.setLogListener {}
    }

    @Test fun errorsGoToTheGivenHandlerElseTheBaseHelpersLogAndTheHandlerHelpersAlsoToast() {
        val viewModel = ScreenViewModel()
        val values = mutableListOf<Any>()
        val handled = mutableListOf<Throwable>()

        viewModel.baseSubscribe(Single.just(1)) { values += it }
        viewModel.baseSubscribe(Maybe.just("a"), { values += it })
        viewModel.baseSubscribe(Completable.complete()) { values += "done" }
        assertEquals(listOf(1, "a", "done"), values)

        val logOnly = IllegalStateException("log only")
        // A failing Single with only a success listener records the throwable once and shows no
        // toast.
        viewModel.baseSubscribe(Single.error<Int>(logOnly)) { values += it }
        assertEquals(listOf<Throwable>(logOnly), logged)
        assertEquals(emptyList<String>(), toasts)

        val shown = IllegalStateException("shown")
        // Both handler forms toast the error's message: the call form and the extension on Single
        // used inside with(viewModel). That is why "shown" appears twice.
        viewModel.subscribeWithHandler(Completable.error(shown)) { values += "done" }
        with(viewModel) { Single.error<Int>(shown).subscribeWithHandler { values += it } }
        assertEquals(listOf("shown", "shown"), toasts)

        val own = IllegalStateException("own")
        // With the caller's own error handler, neither list grows. logged still holds only the
        // three earlier errors, and values keeps just the three successes from the start.
        viewModel.baseSubscribe(Single.error<Int>(own), { values += it }, { handled += it })
        viewModel.subscribeWithHandler(Single.error<Int>(own), { values += it }, { handled += it })
        assertEquals(listOf<Throwable>(own, own), handled)
        assertEquals(listOf(logOnly, shown, shown), logged)
        assertEquals(3, values.size)
    }

    @Test fun onFinallyRunsAfterTheSourceEndsAndErrorsReachTheErrorListener() {
        val viewModel = ScreenViewModel()
        val events = mutableListOf<String>()
        val source = PublishSubject.create<Int>()
        // The error goes to loggableErrorListener instead of the recorder, which is why logged
        // stays empty. onFinally runs after that error.
        viewModel.baseSubscribe(
            rx = source,
            subscribeListener = { events += "next $it" },
            loggableErrorListener = { events += "error ${it.message}" },
            onFinally = { events += "finally" },
        )
        source.onNext(1)
        source.onError(IllegalStateException("gone"))
        assertEquals(listOf("next 1", "error gone", "finally"), events)
        assertTrue(logged.isEmpty())
    }

    @Test fun clearingEndsTheSubscriptionsMadeSoFarAndDisposingEndsLaterOnesToo() {
        val viewModel = ScreenViewModel()
        val first = PublishSubject.create<Int>()
        val values = mutableListOf<Int>()
        viewModel.baseSubscribe(first) { values += it }
        first.onNext(1)
        // Clearing disposes the live subscription, so the subject loses its observer and 2 never
        // reaches values.
        viewModel.onCleared()
        first.onNext(2)
        assertFalse(first.hasObservers())
        assertEquals(listOf(1), values)

        // ChannelActivityViewModel clears before it subscribes anew
        val second = PublishSubject.create<Int>()
        // After clearDisposable the view model can still subscribe, and the new subject gains an
        // observer.
        viewModel.clearDisposable()
        viewModel.baseSubscribe(second) { values += it }
        assertTrue(second.hasObservers())

        val delegator = TerminalDelegatorImpl()
        // After disposeSubscriptions, the delegator's later subscriptions end at once, so the
        // third subject never gains an observer.
        delegator.disposeSubscriptions()
        val third = PublishSubject.create<Int>()
        delegator.baseSubscribe(third) { values += it }
        assertFalse(third.hasObservers())
    }

    @Test fun collectionStopsWhenItsCoroutineIsCancelledAndFlowErrorsReachTheHandler() = runBlocking {
        val viewModel = ScreenViewModel()
        val events = MutableSharedFlow<Int>()
        val values = mutableListOf<Int>()
        // Unconfined with UNDISPATCHED starts collecting before launch returns. A
        // MutableSharedFlow without replay drops an emit that has no subscriber, so without this
        // start the value 1 would be lost.
        val job = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            viewModel.collectFlow(events) { values += it }
        }
        events.emit(1)
        job.cancel()
        events.emit(2)
        assertEquals(listOf(1), values)
        // Cancelling the job removes the collector: subscriptionCount drops to 0 and emit(2)
        // reaches no one.
        assertEquals(0, events.subscriptionCount.value)

        val failing = flow<Int> { throw IllegalStateException("upstream") }
        val failures = mutableListOf<String?>()
        with(viewModel) {
            // The failure lambda receives the error alone. baseCollect without one records the
            // error, and collectWithHandler records and toasts it. That gives two logged entries
            // and one toast.
            failing.baseCollect(success = { values += it }, failure = { failures += it.message })
            baseCollect(failing) { values += it }
            failing.collectWithHandler { values += it }
        }
        assertEquals(listOf("upstream"), failures)
        assertEquals(listOf("upstream", "upstream"), logged.map { it.message })
        assertEquals(listOf("upstream"), toasts)
    }
}
