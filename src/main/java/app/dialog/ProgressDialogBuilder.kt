/*
 * Shows an indeterminate ProgressDialog while a wrapped Single runs and dismisses it when that
 * Single ends. Callers chain the setters and then call wrap. On each subscription, Single.using
 * creates the dialog, ProgressDialogSourceMapper relays the source's success or error through a
 * new Single whose emitter owns the inner subscription, and DialogDismisser closes the dialog. The
 * fields are read only when the dialog is created, so setters must run before subscription.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * 在 Single 执行期间显示进度弹窗的构建器。
 */
@SuppressLint("CheckResult")
class ProgressDialogBuilder private constructor(private val context: Context) {
    /**
     * No method here assigns title, so ProgressDialog.show always receives null for it.
     */
    private var title: String? = null
    private var message: String? = null
    /**
     * Defaults to false, so the dialog cannot be cancelled unless setCancelable(true) is called
     * first.
     */
    private var cancelable: Boolean = false

    companion object Factory {
        /**
         * 统一通过工厂创建进度弹窗构建器。
         */
        fun create(context: Context): ProgressDialogBuilder {
            return ProgressDialogBuilder(context)
        }
    }

    /**
     * The ProgressDialog passed to apply is not used; it only marks the lifetime that bounds the
     * subscription to source.
     */
    private class ProgressDialogSourceMapper<T : Any>(
        private val source: Single<T>
    ) : Function<ProgressDialog, SingleSource<out T>> {
        override fun apply(value: ProgressDialog): SingleSource<out T> {
            return createSource(value)
        }

        private fun createSource(value: ProgressDialog): SingleSource<out T> {
            // Single.create defers subscribing to source until the returned Single is subscribed,
            // which happens after the dialog is shown.
            return Single.create { emitter: SingleEmitter<T> ->
                subscribeEmitter(source, emitter)
            }
        }

        private class OnSuccessConsumer<T : Any>(
            private val emitter: SingleEmitter<T>
        ) : Consumer<T> {
            override fun accept(value: T) {
                emitter.onSuccess(value)
            }
        }

        private class OnErrorConsumer(
            private val emitter: SingleEmitter<*>
        ) : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                emitError(error)
            }

            private fun emitError(error: Throwable) {
                emitter.onError(error)
            }
        }

        companion object {
            private fun <T : Any> subscribeEmitter(source: Single<T>, emitter: SingleEmitter<T>) {
                // setDisposable ties the inner subscription to the emitter, so disposing the
                // wrapped Single also disposes source.
                emitter.setDisposable(source.subscribe(
                        OnSuccessConsumer(emitter),
                    OnErrorConsumer(emitter)
                ))
            }
        }
    }

    /**
     * 在 source 执行期间显示进度弹窗，Single 结束后关闭弹窗。
     */
    fun <T : Any> wrap(source: Single<T>): Single<T> {
        // Single.using creates a new dialog per subscription, and its default eager mode dismisses
        // the dialog before downstream receives success or error. Subscribing must happen on a
        // thread that can show dialogs, normally the main thread.
        return Single.using(
            { createDialog() },
            ProgressDialogSourceMapper(source),
            DialogDismisser
        )
    }

    /**
     * Disposer for Single.using; it runs on success, error or disposal.
     */
    private object DialogDismisser : Consumer<Dialog> {
        override fun accept(value: Dialog) {
            dismissDialog(value)
        }

        private fun dismissDialog(value: Dialog) {
            value.dismiss()
        }
    }

    fun setCancelable(cancelable: Boolean): ProgressDialogBuilder {
        return this.apply { this.cancelable = cancelable }
    }

    fun setMessage(message: String): ProgressDialogBuilder {
        return this.apply { this.message = message }
    }

    private fun createDialog(): ProgressDialog {
        // The fourth argument makes the progress indeterminate. No cancel listener is attached
        // here, so a user cancel closes the dialog without disposing the Single.
        return ProgressDialog.show(context, title, message, true, cancelable)
    }
}
