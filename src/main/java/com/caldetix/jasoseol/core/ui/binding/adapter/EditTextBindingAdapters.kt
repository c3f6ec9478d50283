/*
 * Binding adapters that wire EditText text and editor events to lambdas and drive focus and the
 * soft keyboard. The debounced adapter keeps its pending coroutine Job in a view tag, so each new
 * change cancels the previous one. It also uses ListenerUtil to swap out the watcher from an
 * earlier binding. The focus adapters act only when their flag is true and leave focus alone on
 * false.
 */
package com.caldetix.jasoseol.core.ui.binding.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.ui.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@BindingAdapter("onTextChanged")
fun EditText.setOnTextChanged(action: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action.invoke(s, start, before, count)
        }
    })
}

@BindingAdapter("onAfterTextChanged")
fun EditText.setAfterTextChangedAction(action: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            action(s)
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

@BindingAdapter("onTextChangedDebounced")
fun EditText.setOnTextChangedDebounced(action: (CharSequence?, Int, Int, Int) -> Unit) {
    val newListener: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // cancel the pending job so only the last change within the delay is delivered
            getTag(R.id.tag_after_text_changed_job)?.let { if (it is Job) it.cancel() }
            // If the view has no tree lifecycle owner, launch is skipped and the tag becomes null,
            // so the action is never delivered.
            setTag(
                R.id.tag_after_text_changed_job,
                this@setOnTextChangedDebounced.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    // Example: changes at 0 ms and 100 ms cancel the first job, so only the second
                    // runs, at 350 ms, with its own s, start, before and count.
                    delay(250)
                    action.invoke(s, start, before, count)
                }
            )
        }
    }
    addTextChangedListener(newListener)
    // trackListener stores newListener under the given key and returns the watcher stored by the
    // previous binding, which is removed so that a rebind leaves one debounced watcher.
    ListenerUtil.trackListener(this, newListener, 2131362867)?.let {
        removeTextChangedListener(it)
    }
}

@Suppress("UNUSED")
@BindingAdapter("editorActionListener")
fun EditText.setEditorActionListener(listener: TextView.OnEditorActionListener) {
    this.setOnEditorActionListener(listener)
}

@Suppress("UNUSED")
@BindingAdapter("doneAndClearFocus")
fun EditText.setDoneAndClearFocus(doneAndClearFocus: Boolean) {
    if (doneAndClearFocus) {
        // This goes through the editorActionListener adapter above, so it replaces any listener
        // set there.
        setEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    clearFocus()
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            }
            // Returning false leaves the action unconsumed, so the default handling still runs for
            // DONE and for every other action id.
            return@OnEditorActionListener false
        })
    }
}

@Suppress("UNUSED")
@BindingAdapter("clearFocus")
fun EditText.setClearFocus(clearFocus: Boolean) {
    if (clearFocus) {
        clearFocus()
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

@Suppress("UNUSED")
@BindingAdapter("requestFocus")
fun EditText.setRequestFocus(requestFocus: Boolean) {
    if (requestFocus) {
        requestFocus()
        // The keyboard is requested 150 ms later on the view's message queue, not in the same pass
        // as requestFocus.
        postDelayed({
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
        }, 150)
    }
}

@BindingAdapter("setShadowLayer")
fun EditText.setTextShadowLayer(value: Int?) {
    // The radius is value converted from dp to px, or paddingBottom when value is null; both
    // offsets are zero and the color is 0.
    setShadowLayer(dpToPx(value ?: paddingBottom).toFloat(), .0f, .0f, 0)
}
