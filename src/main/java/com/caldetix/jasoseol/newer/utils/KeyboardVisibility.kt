/*
 * Reports whether the soft keyboard seems open for a view, as a stream of booleans. On subscribe
 * the current state is emitted, then a global layout listener checks again after each layout pass,
 * and distinctUntilChanged drops repeats. The view is held only weakly: if it has been collected,
 * the next layout callback completes the stream, and disposing removes the listener while the view
 * still exists.
 */
package com.caldetix.jasoseol.newer.utils

import javax.inject.Inject
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.lang.ref.WeakReference

class KeyboardVisibility @Inject constructor() {
    private fun isKeyboardShown(view: View): Boolean {
        val scanBounds = Rect()
        view.getWindowVisibleDisplayFrame(scanBounds)
        // The gap between the root view's bottom and the visible frame's bottom approximates the
        // keyboard's height.
        val heightDiff = view.rootView.height - scanBounds.bottom

        // Over 15% of the root height counts as shown: with a 2000 px root, a gap above 300 px.
        return heightDiff > view.rootView.height * 0.15
    }

    fun observeKeyboardVisibility(rootView: View): Observable<Boolean> {
        return Observable.create<Boolean> {
            emitKeyboardState(rootView, this, it)
        }.distinctUntilChanged()
    }

    companion object {
        private fun emitKeyboardState(
            view: View,
            keyboardVisibility: KeyboardVisibility,
            emitter: ObservableEmitter<Boolean>
        ) {
            val weakView = WeakReference(view)

            weakView.get()?.let { safeView ->
                val isVisible = keyboardVisibility.isKeyboardShown(safeView)
                if (!emitter.isDisposed) {
                    emitter.onNext(isVisible)
                }
            }

            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                onGlobalLayoutChanged(weakView, emitter, keyboardVisibility)
            }

            // Set before the listener is attached, so disposing the subscription detaches the
            // listener if the view is still reachable.
            emitter.setCancellable {
                detachListener(weakView, listener)
            }

            weakView.get()?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }

        private fun onGlobalLayoutChanged(
            weakView: WeakReference<View>,
            emitter: ObservableEmitter<Boolean>,
            keyboardVisibility: KeyboardVisibility
        ) {
            // A cleared reference means the view is gone, so the stream completes instead of
            // emitting.
            weakView.get()?.let { safeView ->
                val isVisible = keyboardVisibility.isKeyboardShown(safeView)
                if (!emitter.isDisposed) {
                    emitter.onNext(isVisible)
                }
            } ?: emitter.onComplete()
        }

        private fun detachListener(
            weakView: WeakReference<View>,
            listener: ViewTreeObserver.OnGlobalLayoutListener
        ) {
            weakView.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
    }
}
