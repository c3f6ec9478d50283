/*
 * Base ViewModel that acts as a data binding Observable and exposes ViewModel fields as bindable
 * properties. Callbacks go into a registry that is created on the first subscription. One delegate
 * turns a Flow into a read-only property: it collects in viewModelScope and notifies its binding
 * id on each new value. BindableProperty is a writable delegate that looks up its id by reflecting
 * over the br class, then notifies observers when set. Result handling and terminal behaviour are
 * delegated to one TerminalDelegatorImpl.
 */
package com.caldetix.jasoseol.core.ui.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import binding.BindableNameResolver
import com.caldetix.jasoseol.BindingIds
import com.caldetix.jasoseol.newer.utils.provider.impl.TerminalDelegatorImpl
import flow.collect.FlowResultHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.Logger
import terminal.TerminalDelegation
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The same terminalDelegator instance backs both FlowResultHandler and TerminalDelegation, so the
 * two interfaces share its state.
 */
abstract class BaseViewModel(
    private val br: Class<*> = BindingIds::class.java,
    terminalDelegator: TerminalDelegatorImpl = TerminalDelegatorImpl()
) : ViewModel(), Observable, FlowResultHandler by terminalDelegator, TerminalDelegation by terminalDelegator {

    /* 수명주기 */
    open fun onCreate() {}
    open fun onNewIntent() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onDestroy() {}

    public override fun onCleared() {
        // Disposables are cleared before the base ViewModel teardown.
        clearDisposable()
        super.onCleared()
    }

    @Transient
    private var mCallbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Only the creation is locked; add itself runs outside the lock.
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
        // A field id of 0 tells data binding observers that all properties changed.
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
                // Collection is tied to viewModelScope, so it is cancelled when the ViewModel is
                // cleared. distinctUntilChanged skips repeated equal values. After catch logs an
                // error the flow ends, and the property keeps its last value.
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
         * This runs when the delegated property is initialised inside the subclass, so collection
         * starts during construction and the getter returns defaultValue until the first emission.
         */
        operator fun provideDelegate(bindingViewModel: BaseViewModel, property: KProperty<*>): Delegate<T> {
            val bindingId = BindableNameResolver
                .resolveId(property)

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

        // -1 means the id has not been resolved yet.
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
                    // For a property named title, this reads the static int of the br field named
                    // title. If no field matches, first throws NoSuchElementException and the id
                    // becomes 0, which notifies every property. On NullPointerException the id
                    // stays -1, so the lookup is retried on the next set.
                    val field = br.fields.first { it.name == property.name }
                    bindingId = field.getInt(null)
                } catch (e: NullPointerException) {
                    Logger.logException(e)
                } catch (e: NoSuchElementException) {
                    Logger.logException(e)
                    bindingId = 0
                }
            }

            // Observers are notified once after the new value is stored and again after expression
            // has run with the old and new values.
            observer.notifyPropertyChanged(bindingId)
            expression?.invoke(old, value)
            observer.notifyPropertyChanged(bindingId)
        }
    }

    fun <T, B : BaseViewModel> B.bind(value: T, expression: ((T, T) -> Unit)? = null): BindableProperty<T> {
        // The delegate resolves ids against this ViewModel's br class.
        return BindableProperty(value, this, expression, br)
    }
}
