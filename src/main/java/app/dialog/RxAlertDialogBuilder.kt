/*
 * Shows a Material alert dialog and reports the outcome as an Rx stream: true for the positive
 * button, false for the negative one, and completion without a value on cancel or dismiss. Setters
 * configure one shared MaterialAlertDialogBuilder. buildObservable hands it to DialogBuilderMapper
 * through Observable.using, so every subscription installs listeners, shows a new dialog and swaps
 * in button handlers that emit. Links in the message go to the optional linkListener first, then
 * to a NavigationController context, and those navigation subscriptions are gathered in
 * disposables until a dialog is dismissed.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.caldetix.jasoseol.core.android.LinkMovement
import com.caldetix.jasoseol.core.navigation.NavigationController
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 以 Rx 流返回按钮点击结果的弹窗构建器。
 */
@SuppressLint("CheckResult")
class RxAlertDialogBuilder private constructor(private val context: Context) {
    /**
     * Holds navigation subscriptions started from message links. It is disposed on the first
     * dismissal, and a disposed CompositeDisposable immediately disposes anything added to it
     * afterwards.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * The same builder serves every subscription, so listeners set by configureDialog replace
     * those from an earlier subscription.
     */
    private val builder = MaterialAlertDialogBuilder(context)
    /**
     * When null, the message view still gets the LinkMovement, but without the custom click
     * handler.
     */
    private var linkListener: ((String) -> Boolean)? = null

    private class DialogBuilderMapper(
        private val positiveResId: Int?,
        private val negativeResId: Int?,
        private val outer: RxAlertDialogBuilder
    ) : Function<MaterialAlertDialogBuilder, ObservableSource<out Boolean>> {

        /**
         * Gives linkListener the first chance to handle a link before falling back to navigation
         * through the context.
         */
        private class UrlClickHandler(
            private val linkListener: (String) -> Boolean,
            private val outer: RxAlertDialogBuilder
        ) : LinkMovement.OnLinkClickListener {
            /**
             * Returns true only if linkListener accepts the link, or if the context is a
             * NavigationController and the navigation subscription was added. For example, a null
             * url becomes "" for the listener, and if that is rejected the method returns false. A
             * non-navigating context makes the safe-call chain null, which also gives false.
             */
            override fun onLinkClick(textView: TextView, url: String?): Boolean {
                if (linkListener(url ?: "")) {
                    return true
                }
                if (url == null) {
                    return false
                }
                return (outer.context as? NavigationController)?.navigateToUrl(url)?.subscribeBy()?.addTo(outer.disposables) != null
            }
        }

        override fun apply(builder: MaterialAlertDialogBuilder): ObservableSource<out Boolean> {
            return createObservable(builder)
        }

        private fun createObservable(builder: MaterialAlertDialogBuilder): ObservableSource<out Boolean> {
            // configureDialog runs inside the subscribe callback, so each subscriber gets its own
            // shown dialog.
            return Observable.create { emitter: ObservableEmitter<Boolean> ->
                configureDialog(
                    builder,
                    positiveResId,
                    negativeResId,
                    outer,
                    emitter
                )
            }
        }

        companion object {
            @SuppressLint("CheckResult")
            private fun configureDialog(
                builder: MaterialAlertDialogBuilder,
                positiveResId: Int?,
                negativeResId: Int?,
                outer: RxAlertDialogBuilder,
                emitter: ObservableEmitter<Boolean>
            ) {
                // A cancel on Android is followed by a dismiss, so both listeners fire. The
                // emitter ignores the second onComplete because it has already terminated.
                builder.setOnCancelListener { dialog: DialogInterface ->
                    emitCancel(
                        emitter,
                        dialog
                    )
                }
                builder.setOnDismissListener { dialog: DialogInterface ->
                    emitCancelAndDispose(
                        outer,
                        emitter,
                        dialog
                    )
                }
                if (positiveResId != null) {
                    // A null listener adds the button. The real handlers are attached after show,
                    // replacing the dialog's own click handling, so the value is emitted before
                    // dismiss is called.
                    builder.setPositiveButton(positiveResId, null)
                }
                if (negativeResId != null) {
                    builder.setNegativeButton(negativeResId, null)
                }
                // Buttons exist only once the dialog is shown, so getButton must come after show.
                val dialog: AlertDialog = builder.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener { view: View? ->
                        emitPositive(
                            emitter,
                            dialog,
                            view
                        )
                    }
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener { view: View? ->
                        emitNegative(
                            emitter,
                            dialog,
                            view
                        )
                    }
                // This runs when the emitter is disposed, including after it completes. It
                // detaches the click handlers but does not dismiss the dialog.
                emitter.setCancellable { removeButtonListeners(dialog) }

                // Without a message view, link handling is skipped. The early return comes after
                // all emit paths are wired.
                val messageView = dialog.findViewById<TextView>(android.R.id.message) ?: return
                val linkMovement = LinkMovement.getInstance()
                outer.linkListener?.let {
                    linkMovement.setOnLinkClickListener(UrlClickHandler(it, outer))
                }
                messageView.movementMethod = linkMovement
            }

            /**
             * Completing without onNext makes buildSingle fall back to false.
             */
            private fun emitCancel(emitter: ObservableEmitter<Boolean>, dialog: DialogInterface) {
                emitter.onComplete()
            }

            private fun emitCancelAndDispose(
                outer: RxAlertDialogBuilder,
                emitter: ObservableEmitter<Boolean>,
                dialog: DialogInterface
            ) {
                // Stops any link navigation still running, and leaves disposables permanently
                // disposed for this builder.
                outer.disposables.dispose()
                emitter.onComplete()
            }

            private fun emitPositive(
                emitter: ObservableEmitter<Boolean>,
                dialog: AlertDialog,
                view: View?
            ) {
                // The value and completion are sent before dismiss. The dismiss listener's later
                // onComplete is then ignored.
                emitter.onNext(true)
                emitter.onComplete()
                dialog.dismiss()
            }

            private fun emitNegative(
                emitter: ObservableEmitter<Boolean>,
                dialog: AlertDialog,
                view: View?
            ) {
                emitter.onNext(false)
                emitter.onComplete()
                dialog.dismiss()
            }

            private fun removeButtonListeners(dialog: AlertDialog) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(null)
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener(null)

            }
        }
    }

    fun buildObservable(
        positiveResId: Int?,
        negativeResId: Int? = null
    ): Observable<Boolean> {
        // The resource is the shared builder, and NoOpDialogConsumer leaves it intact, so the same
        // RxAlertDialogBuilder can be subscribed again.
        return Observable.using(
            { getDialogBuilder() },
            DialogBuilderMapper(positiveResId, negativeResId, this),
            NoOpDialogConsumer
        )
    }

    fun buildSingle(
        positiveResId: Int?,
        negativeResId: Int? = null
    ): Single<Boolean> {
        // first takes the first emission and disposes upstream, or yields false if the stream
        // completes empty. As a result, the negative button, cancel and dismiss all produce false.
        return buildObservable(positiveResId, negativeResId).first(false)
    }

    /**
     * Each setter mutates the shared builder. It affects only dialogs shown by subscriptions made
     * after the call.
     */
    fun setCancelable(cancelable: Boolean): RxAlertDialogBuilder {
        return this.apply { builder.setCancelable(cancelable) }
    }

    fun setContentView(view: View): RxAlertDialogBuilder {
        return this.apply { builder.setView(view) }
    }

    fun setMessage(@StringRes messageResId: Int): RxAlertDialogBuilder {
        return this.apply { builder.setMessage(messageResId) }
    }

    fun setMessage(message: SpannableString): RxAlertDialogBuilder {
        return this.apply { builder.setMessage(message) }
    }

    fun setMessage(message: String): RxAlertDialogBuilder {
        return this.apply { builder.setMessage(message) }
    }

    fun setTitle(@StringRes titleResId: Int): RxAlertDialogBuilder {
        return this.apply { builder.setTitle(titleResId) }
    }

    fun setTitle(title: String): RxAlertDialogBuilder {
        return this.apply { builder.setTitle(title) }
    }

    /**
     * Returns the same instance on every call, not a fresh builder.
     */
    private fun getDialogBuilder(): MaterialAlertDialogBuilder {
        return builder
    }

    companion object Factory {
        /**
         * 通过工厂创建弹窗构建器。
         */
        fun create(context: Context): RxAlertDialogBuilder {
            return RxAlertDialogBuilder(context)
        }
    }
}

/**
 * Disposer for Observable.using in buildObservable.
 */
private object NoOpDialogConsumer : Consumer<MaterialAlertDialogBuilder> {
    override fun accept(value: MaterialAlertDialogBuilder) {
        // 构建器无需释放资源
    }
}
