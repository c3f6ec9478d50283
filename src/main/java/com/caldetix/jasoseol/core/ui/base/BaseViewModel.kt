package com.caldetix.jasoseol.core.ui.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import binding.BindableNameResolver
import com.caldetix.jasoseol.BindingIds
import com.caldetix.jasoseol.newer.utils.provider.impl.TerminalDelegatorImpl
import flow.collect.FlowResultHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseViewModel(
    private val br: Class<*> = BindingIds::class.java,
    private val terminalDelegator: TerminalDelegatorImpl = TerminalDelegatorImpl()
) : ViewModel(), Observable, FlowResultHandler by terminalDelegator {

    /* 수명주기 */
    open fun onCreate() {}
    open fun onNewIntent() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onDestroy() {}

    public override fun onCleared() {
        terminalDelegator.disposeAll()
        super.onCleared()
    }

    /*
     * Rx subscriptions held until the view model is cleared. With no error handler, baseSubscribe
     * logs the error and subscribeWithHandler also shows it.
     */
    fun <T : Any> baseSubscribe(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        with(terminalDelegator) { source.baseSubscribeSingleWithError(onSuccess, onError) }

    fun <T : Any> baseSubscribe(source: RxObservable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        with(terminalDelegator) { source.baseSubscribeObservableWithError(onNext, onError) }

    fun <T : Any> baseSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        with(terminalDelegator) { source.baseSubscribeMaybeWithError(onSuccess, onError) }

    fun baseSubscribe(source: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit) =
        with(terminalDelegator) { source.baseSubscribeCompletableWithError(onComplete, onError) }

    fun <T : Any> baseSubscribe(source: Single<T>, onSuccess: (T) -> Unit) = baseSubscribe(source, onSuccess, Logger::logException)

    fun <T : Any> baseSubscribe(source: RxObservable<T>, onNext: (T) -> Unit) = baseSubscribe(source, onNext, Logger::logException)

    fun <T : Any> baseSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit) = baseSubscribe(source, onSuccess, Logger::logException)

    fun baseSubscribe(source: Completable, onComplete: () -> Unit) = baseSubscribe(source, onComplete, Logger::logException)

    fun <T : Any> subscribeWithHandler(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribe(source, onSuccess, onError)

    fun <T : Any> subscribeWithHandler(source: RxObservable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribe(source, onNext, onError)

    fun subscribeWithHandler(source: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribe(source, onComplete, onError)

    fun <T : Any> subscribeWithHandler(source: Maybe<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribe(source, onSuccess, onError)

    fun <T : Any> subscribeWithHandler(source: Single<T>, onSuccess: (T) -> Unit) =
        baseSubscribe(source, onSuccess, Logger::logExceptionAndToast)

    fun <T : Any> subscribeWithHandler(source: RxObservable<T>, onNext: (T) -> Unit) =
        baseSubscribe(source, onNext, Logger::logExceptionAndToast)

    fun subscribeWithHandler(source: Completable, onComplete: () -> Unit) =
        baseSubscribe(source, onComplete, Logger::logExceptionAndToast)

    fun <T : Any> subscribeWithHandler(source: Maybe<T>, onSuccess: (T) -> Unit) =
        baseSubscribe(source, onSuccess, Logger::logExceptionAndToast)

    @JvmName("baseSubscribeSingle")
    fun <T : Any> Single<T>.baseSubscribe(onSuccess: (T) -> Unit) = baseSubscribe(this, onSuccess)

    @JvmName("baseSubscribeCompletable")
    fun Completable.baseSubscribe(onComplete: () -> Unit) = baseSubscribe(this, onComplete)

    @JvmName("subscribeSingleWithHandler")
    fun <T : Any> Single<T>.subscribeWithHandler(onSuccess: (T) -> Unit) = subscribeWithHandler(this, onSuccess)

    @JvmName("subscribeCompletableWithHandler")
    fun Completable.subscribeWithHandler(onComplete: () -> Unit) = subscribeWithHandler(this, onComplete)

    /** Ends the Rx subscriptions made so far; later ones run as usual. */
    fun clearDisposable() = terminalDelegator.clearAll()

    @Transient
    private var mCallbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Only creating the registry is locked; add itself runs outside the lock.
        synchronized(this) {
            if (mCallbacks == null) {
                mCallbacks = PropertyChangeRegistry()
            }
        }
        mCallbacks?.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (mCallbacks == null) {
                return
            }
        }
        mCallbacks?.remove(callback)
    }

    open fun notifyChange() {
        synchronized(this) {
            if (mCallbacks == null) {
                return
            }
        }
        // Id 0 tells data binding that every property changed.
        mCallbacks?.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) {
            if (mCallbacks == null) {
                return
            }
        }
        mCallbacks?.notifyCallbacks(this, fieldId, null)
    }

    // Flow -> bindable property
    class FlowBindingPropertyIdWithDefaultValue<T>(
        private val flow: Flow<T>,
        private val defaultValue: T
    ) {
        class Delegate<T>(
            private var value: T,
            private val bindingId: Int
        ) {
            fun startCollecting(flow: Flow<T>, bindingViewModel: BaseViewModel) {
                bindingViewModel.viewModelScope.launch {
                    flow.distinctUntilChanged()
                        .catch { e ->
                            Logger.logException(e)
                        }
                        .collect { newValue ->
                            this@Delegate.value = newValue

                            bindingViewModel.notifyPropertyChanged(bindingId)
                        }
                }
            }
            operator fun getValue(thisRef: Any, property: KProperty<*>): T = value
        }

        /**
         * Runs when the delegated property is initialized, so collecting starts as the view model
         * is built and stops when viewModelScope is cancelled.
         */
        operator fun provideDelegate(bindingViewModel: BaseViewModel, property: KProperty<*>): Delegate<T> {
            val bindingId = BindableNameResolver
                .resolveId(property)

            // The getter returns defaultValue until the flow first emits.
            val delegate = Delegate(defaultValue, bindingId)
            delegate.startCollecting(flow, bindingViewModel)
            return delegate
        }
    }

    fun <T> Flow<T>.asBindingProperty(defaultValue: T) =
        FlowBindingPropertyIdWithDefaultValue(this, defaultValue)

    class StateFlowProperty<T>(private val stateFlow: StateFlow<T>)

    fun <T> StateFlow<T>.asBindingProperty() = StateFlowProperty(this)

    class BindableProperty<T>(
        private var value: T,
        private val observer: BaseViewModel,
        private val expression: ((T, T) -> Unit)?,
        private val br: Class<*>
    ) : ReadWriteProperty<Any, T> {

        private var bindingId: Int = -1

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val old = this.value
            this.value = value

            // Look up the binding id by property name once, on the first change
            if (bindingId == -1) {
                try {
                    // The property name must match a static int field in br; getInt(null) reads
                    // that static value.
                    val field = br.fields.first { it.name == property.name }
                    bindingId = field.getInt(null)
                } catch (e: NullPointerException) {
                    Logger.logException(e)
                } catch (e: NoSuchElementException) {
                    Logger.logException(e)
                }
            }

            // Notifies before and after the callback so bindings see the new value at once and
            // again after any changes the callback makes; the callback gets the old and new
            // values.
            observer.notifyPropertyChanged(bindingId)
            expression?.invoke(old, value)
            observer.notifyPropertyChanged(bindingId)
        }
    }

    /**
     * Uses this view model's br to resolve the binding id.
     */
    fun <T, B : BaseViewModel> B.bind(value: T, expression: ((T, T) -> Unit)? = null): BindableProperty<T> {
        return BindableProperty(value, this, expression, br)
    }
}
