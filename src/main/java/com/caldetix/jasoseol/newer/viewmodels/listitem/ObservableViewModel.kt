/*
 * Base view model that data binding can observe, with helpers for reactive work in subclasses.
 * Listeners go into a registry that is created by the first addOnPropertyChangedCallback, and
 * every remove or notify call returns early until that happens. Properties declared through
 * bindProperty look up their binding id by reflection on the class passed as br the first time
 * they are set. They then notify observers before and after the optional change expression runs.
 * The Rx and Flow extension functions all forward to the terminal delegator. cancelJobs tells the
 * delegator to dispose everything, and dispose calls cancelJobs and then closes the coroutine
 * scope.
 */
package com.caldetix.jasoseol.newer.viewmodels.listitem

import androidx.annotation.CallSuper
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.caldetix.jasoseol.BindingIds
import com.caldetix.jasoseol.newer.utils.provider.impl.TerminalDelegatorImpl
import flow.collect.FlowResultHandler
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import terminal.TerminalDelegation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.core.Single

@Suppress("unused")
open class ObservableViewModel internal constructor(
    br: Class<*> = BindingIds::class.java,
    private val terminalDelegator: TerminalDelegatorImpl = TerminalDelegatorImpl()
) : Observable, FlowResultHandler, TerminalDelegation by terminalDelegator {

    /**
     * Class whose static int fields are searched for binding ids; bindProperty hands it to each
     * BindingProperty it creates.
     */
    private val targetClass = br

    /**
     * Transient, so it is left out of Java serialization; it stays null until a callback is first
     * added.
     */
    @Transient
    private var propertyChangeRegistry: PropertyChangeRegistry? = null

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and Main.immediate runs
     * launched work at once when already on the main thread; dispose closes this scope.
     */
    protected val scope = ScopeHolder(SupervisorJob() + Dispatchers.Main.immediate)

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // The lock makes two threads adding the first callback share one registry, while the add
        // itself runs outside the lock.
        synchronized(this) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = PropertyChangeRegistry()
            }
        }
        propertyChangeRegistry?.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // With no registry there is nothing to remove, so it returns without creating one.
        synchronized(this) {
            if (propertyChangeRegistry == null) {
                return
            }
        }
        propertyChangeRegistry?.remove(callback)
    }

    /**
     * Delegate that holds the value itself and announces each assignment to observer under the id
     * found in br.
     */
    class BindingProperty<T>(
        private var t: T,
        private val observer: ObservableViewModel,
        private val expression: ((old: T, new: T) -> Unit)?,
        private val br: Class<*>
    ) : ReadWriteProperty<Any, T> {

        /**
         * -1 means the id has not been found yet, so the lookup in setValue runs again on each set
         * until it succeeds.
         */
        private var fieldId = -1

        override fun getValue(thisRef: Any, property: KProperty<*>): T { return t }

        /**
         * The new value is stored before any notification, so observers that read the property see
         * it, while the old value is kept for expression.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val oldValue = t
            t = value
            if (fieldId == -1) {
                try {
                    // Reads the static int field whose name matches the Kotlin property name, or
                    // the name data binding gives an is-getter (isTagsShow: tagsShow). A missing
                    // name throws NoSuchElementException. A non-static field throws
                    // NullPointerException on getInt(null).
                    fieldId = br.fields
                        .first { it.name == property.name || "is" + it.name.replaceFirstChar(Char::uppercaseChar) == property.name }
                        .getInt(null)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                }
            }
            // Observers are notified once before expression runs and again after it, both times
            // with the same id.
            observer.notifyPropertyChanged(fieldId)
            expression?.invoke(oldValue, t)
            observer.notifyPropertyChanged(fieldId)
        }
    }

    /**
     * Extension on the subclass type so a subclass can declare a delegate with
     * bindProperty(initial) and pass targetClass on as the id source.
     */
    fun <V, OBS : ObservableViewModel> OBS.bindProperty(
        v: V, expression: ((old: V, new: V) -> Unit)? = null
    ) = BindingProperty(v, this, expression, targetClass)

    /**
     * Each helper below calls the matching delegator function with this Rx or Flow source as its
     * receiver.
     */
    @CallSuper
    open fun Completable.subscribeCompletion(onComplete: () -> Unit) =
        with(terminalDelegator) { baseSubscribeCompletable(onComplete) }

    @CallSuper
    open fun <T: Any> Maybe<T>.subscribeOnSuccess(onSuccess: (T) -> Unit) =
        with(terminalDelegator) { baseSubscribeMaybe(onSuccess) }

    @CallSuper
    open fun <T: Any> RxObservable<T>.subscribeObservable(onNext: (T) -> Unit) =
        with(terminalDelegator) { baseSubscribeObservable(onNext) }

    /**
     * Takes a Single and forwards it to baseSubscribeSingle.
     */
    @CallSuper
    open fun <T: Any> Single<T>.subscribeMaybe(onSuccess: (T) -> Unit) =
        with(terminalDelegator) { baseSubscribeSingle(onSuccess) }

    /**
     * Overrides the FlowResultHandler member by forwarding to the delegator's collectFlowSuccess.
     */
    @CallSuper
    override suspend fun <T> Flow<T>.collectFlow(onSuccess: suspend (T) -> Unit) =
        with(terminalDelegator) { collectFlowSuccess(onSuccess) }


    /**
     * Only disposes what the delegator holds; the coroutine scope stays open until dispose is
     * called.
     */
    @CallSuper
    open fun cancelJobs() {
        terminalDelegator.disposeAll()
    }

    /**
     * Inner, so each view model has its own holder; close cancels the job in context, which
     * cancels every coroutine launched in scope.
     */
    inner class ScopeHolder(private val context: CoroutineContext): Closeable, CoroutineScope {
        override fun close() { coroutineContext.cancel() }

        override val coroutineContext: CoroutineContext
            get() = context
    }

    @CallSuper
    open fun onCleared() {}

    @CallSuper
    open fun onAttached() {}

    @CallSuper
    open fun Completable.subscribeCompletable(onComplete: () -> Unit) =
        with(terminalDelegator) { subscribeCompletable(onComplete) }

    @CallSuper
    open fun <T: Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit) =
        with(terminalDelegator) { subscribeSingle(onSuccess) }

    @CallSuper
    open suspend fun <T> Flow<T>.collectSharedFlow(onSuccess: suspend (T) -> Unit) =
        with(terminalDelegator) { collectWithHandler(onSuccess) }

    /**
     * The delegator is disposed first and then the scope is closed; after that, new coroutines
     * launched in scope start already cancelled.
     */
    @CallSuper
    open fun dispose() {
        cancelJobs()
        scope.close()
    }


    /**
     * Notifies observers that all properties of this instance have changed.
     */
    internal open fun notifyChange() {
        // Field id 0 is the data binding id meaning that all properties changed.
        synchronized(this) {
            if (propertyChangeRegistry == null) {
                return
            }
        }
        propertyChangeRegistry?.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies observers that a specific property has changed. The getter for the property
     * that changes should be marked with [Bindable] to generate a field in
     * `BR` to be used as `fieldId`.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    internal fun notifyPropertyChanged(fieldId: Int) {
        // Returns early when no callback has ever been added, so notifications sent before any
        // listener exists are dropped.
        synchronized(this) {
            if (propertyChangeRegistry == null) {
                return
            }
        }
        propertyChangeRegistry?.notifyCallbacks(this, fieldId, null)
    }
}
