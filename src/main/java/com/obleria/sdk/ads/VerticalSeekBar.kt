/*
 * Turns an AppCompatSeekBar into a vertical control. The constructors start it full and give it a
 * red rounded track and a rotated thumb bitmap. onMeasure, onSizeChanged and onDraw swap width and
 * height and rotate the canvas, so the superclass lays out and draws a horizontal bar along the
 * view's height. Touch handling replaces the superclass's: each move maps the finger's y to
 * progress, averages it over the last five samples, and reports it to a listener kept in this
 * class.
 */
package com.obleria.sdk.ads

import android.app.ActionBar
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.obleria.sdk.R
import java.util.LinkedList

class VerticalSeekBar : AppCompatSeekBar {
    constructor(context: Context) : super(context) {
        setProgress()
        setThumb()
        setProgressDrawable()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setProgress()
        setThumb()
        setProgressDrawable()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setProgress()
        setThumb()
        setProgressDrawable()
    }

    constructor(context: Context, width: Int, height: Int) : super(context) {
        setProgress()
        setThumb()
        setProgressDrawable()
        layoutParams = ActionBar.LayoutParams(width, height)
    }

    private fun setProgress() {
        // With the default max of 100 this is full, which the touch mapping below places at the
        // top.
        setProgress(100)
    }

    private fun setProgressDrawable() {
        val progressDrawable = GradientDrawable()
        // The radius is far larger than the track, so the track's ends draw as full half-circles.
        progressDrawable.cornerRadius = 200f
        progressDrawable.setColor(Color.parseColor("#da3238"))
        val layerDrawable = LayerDrawable(arrayOf(progressDrawable))
        // Before rotation the top and bottom insets cut into the track's thickness, so the 15 px
        // on each side make the track thinner than the view and the thumb stands out past it.
        layerDrawable.setLayerInset(0, 0, 15, 0, 15)
        setProgressDrawable(layerDrawable)
    }

    private fun setThumb() {
        val controllerDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.obleria_bar_controller
        )
        // If the resource can't be loaded, the theme's default thumb is kept.
        if (controllerDrawable != null) {
            val bitmap = Bitmap.createBitmap(
                controllerDrawable.intrinsicWidth,
                controllerDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            controllerDrawable.setBounds(0, 0, canvas.width, canvas.height)
            controllerDrawable.draw(canvas)
            // Rotate the thumb to match the vertical orientation
            val matrix = Matrix()
            // The quarter turn clockwise cancels the -90 degree canvas rotation in onDraw, so the
            // thumb image shows upright.
            matrix.postRotate(90f)
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            // The source aspect is ignored and the result is forced to 60 by 60 px; the crop then
            // trims 7 px from each side and 8 px from top and bottom, leaving 46 by 44.
            val scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, 60, 60, true)
            val croppedBitmap = Bitmap.createBitmap(
                scaledBitmap,
                7,
                8,
                scaledBitmap.width - 14,
                scaledBitmap.height - 16
            )
            val roundedThumb =
                RoundedBitmapDrawableFactory.create(resources, croppedBitmap)
            setThumb(roundedThumb)
        }
    }

    // Draw the horizontal bar rotated by -90 degrees
    override fun onDraw(canvas: Canvas) {
        // A point the superclass draws at (x, y) lands on screen at (y, height - x), so its
        // left-to-right track runs from bottom to top.
        canvas.rotate(-90f)
        canvas.translate((-height).toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass is measured as if it were horizontal with the specs exchanged, then the
        // result is swapped back for this view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The superclass is told that its width is the view's height, so it places the track and
        // thumb along the vertical length.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    private val maxRecentSize = 5
    /**
     * Samples from the current drag only, in arrival order and capped at maxRecentSize.
     */
    private val recentValues = LinkedList<Int>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the gesture unconsumed while disabled.
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                recentValues.clear()
                onChangeListener?.onStartTrackingTouch(this)
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                onChangeListener?.onStopTrackingTouch(this)
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                // y = 0 at the top maps to max and y = height to 0. For example, max 100, height
                // 400 and y 100 give 100 - 25 = 75. A finger beyond the view's edges gives
                // out-of-range values, which setProgress clamps.
                val currentProgress =
                    max - (max * event.y / getHeight()).toInt()

                recentValues.add(currentProgress)

                if (recentValues.size > maxRecentSize) {
                    recentValues.removeFirst()
                }

                // Smooth the movement by averaging the most recent values
                val averageProgress = recentValues.sum() / recentValues.size
                // Integer division truncates: samples 75, 76 and 78 sum to 229 and give 76.
                // Because DOWN clears the list, the first move uses its own value unaveraged.
                setProgress(averageProgress)
                onSizeChanged(getWidth(), getHeight(), 0, 0)
                onChangeListener?.onProgressChanged(
                    this, getProgress(),
                    true
                )
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Every event is consumed while the view is enabled, including unhandled actions, so the
        // rest of the gesture keeps arriving here.
        return true
    }

    /**
     * The superclass never receives this listener, so callbacks come only from the touch handling
     * above, not from setProgress calls in code.
     */
    private var onChangeListener: SeekBar.OnSeekBarChangeListener? = null
    override fun setOnSeekBarChangeListener(onChangeListener: SeekBar.OnSeekBarChangeListener?) {
        this.onChangeListener = onChangeListener
    }

    /**
     * Re-running onSizeChanged with the current size makes the superclass, which sees swapped
     * dimensions, reposition the thumb for the new value.
     */
    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(getWidth(), getHeight(), 0, 0)
    }
}
