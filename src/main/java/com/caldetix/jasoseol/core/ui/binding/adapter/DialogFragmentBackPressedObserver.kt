/*
 * Attaches a key listener to a bottom-sheet fragment's dialog only while the fragment is resumed
 * and clears it on pause. On destroy it unregisters whichever observer observerRef holds from that
 * fragment's lifecycle. All three lateinit fields must be assigned before the first lifecycle
 * event arrives.
 */
package com.caldetix.jasoseol.core.ui.binding.adapter

import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.caldetix.jasoseol.core.ui.base.BaseBottomSheetDialogFragment
import kotlin.jvm.internal.Ref

class DialogFragmentBackPressedObserver : LifecycleObserver {
    lateinit var fragment: BaseBottomSheetDialogFragment<ViewDataBinding>
    lateinit var keyListener: DialogInterface.OnKeyListener
    lateinit var observerRef: Ref.ObjectRef<LifecycleObserver?>

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        fragment.dialog?.setOnKeyListener(keyListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        fragment.dialog?.setOnKeyListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // If observerRef.element is null, no observer is removed.
        observerRef.element?.let { fragment.lifecycle.removeObserver(it) }
    }
}
