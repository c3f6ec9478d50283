/*
 * A NestedWebView with built-in zoom turned on. Its listener is a RecruitDetailWebViewListener,
 * which adjusts page styles when a page finishes loading. It also follows touch gestures,
 * recording where a gesture starts and whether a second finger joined it.
 */
package com.caldetix.jasoseol.newer.ui.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.caldetix.jasoseol.newer.ui.widget.webview.NestedWebView

class RecruitDetailWebView : NestedWebView {

    constructor(context: Context) : super(context){
        settings.setBuiltInZoomControls(true)
        settings.setSupportZoom(true)
        // Property initializers run before secondary constructor bodies, so webViewListener
        // already holds its instance when it is assigned here.
        onWebViewListener = webViewListener
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        settings.setBuiltInZoomControls(true)
        settings.setSupportZoom(true)
        onWebViewListener = webViewListener
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ){
        settings.setBuiltInZoomControls(true)
        settings.setSupportZoom(true)
        onWebViewListener = webViewListener
    }

    private val webViewListener = RecruitDetailWebViewListener()
    private var startRawY = 0f
    private var hasPointerDown = false

    interface ScrollListener {
    }

    fun setWebViewScrollListener(scrollListener: ScrollListener?) {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture clears the multi-pointer flag and records its starting screen
                // Y.
                hasPointerDown = false
                startRawY = ev.rawY
            }
            // A second pointer marks the gesture as multi-touch, such as a pinch zoom, so the
            // single-finger branch on release is skipped.
            MotionEvent.ACTION_POINTER_DOWN ->
                hasPointerDown = true
            MotionEvent.ACTION_UP -> if (!hasPointerDown) {
                val endRawY = ev.rawY
            }
        }
        // Every event is still passed to the superclass, so scrolling and zoom keep working
        // whatever is tracked here.
        return super.onTouchEvent(ev)
    }


}
