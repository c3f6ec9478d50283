/*
 * A FrameLayout that inflates a carousel layout holding an AutoScrollableRecyclerView and a dot
 * indicator, and configures both from CarouselView styled attributes at construction. The
 * listener, auto-scroll and padding methods forward to the inner recycler view. The click listener
 * is attached to whichever adapter is current, so setAdapter must come before
 * setOnItemClickListener. The auto-scroll cycle starts once at the end of init.
 */
package com.caldetix.jasoseol.newer.ui.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.databinding.IndicatorCarouselBinding
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.dpToPx
import databinding.ClickBindingComponent
import app.binding2.CarouselAdapter
import app.decoration.HorizontalMarginDecoration

open class CarouselView<T : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

     /**
      * Readable from outside but assigned only through setAdapter.
      */
     var carouselAdapter: CarouselAdapter<T>? = null
        private set

    private var binding: IndicatorCarouselBinding

    /**
     * Clicks whose item is null are dropped, and so is every click when no listener is given.
     */
    private fun notifyItemClick(
        itemClickListener: ((T, Int) -> Unit)?,
        item: T?,
        position: Int
    ) {
        item?.let { itemClickListener?.invoke(it, position) }
    }

    fun addOnChangeListener(
        notifyOnInit: Boolean = true,
        listener: (T, Int) -> Unit
    ) {
        binding.recyclerView.addOnChangeListener<T>(notifyOnInit, listener)
    }

    fun addOnDragListener(
        notifyOnInit: Boolean = true,
        listener: (T, Int) -> Unit
    ) {
        binding.recyclerView.addOnDragListener<T>(notifyOnInit, listener)
    }

    /**
     * Turning this off ends the cycle at the next handled message. Turning it back on does not
     * restart the cycle until scheduleAutoScroll runs again.
     */
    fun setAutoScroll(enableAutoScroll: Boolean) {
        binding.recyclerView.autoScroll = enableAutoScroll
    }

    fun setHorizontalPadding(horizontalPadding: Float) {
        // Zero or negative values are ignored. Each positive call adds another decoration, so
        // repeated calls stack margins. toInt truncates, so 12.7 becomes 12.
        if (horizontalPadding > 0) {
            binding.recyclerView.addItemDecoration(HorizontalMarginDecoration(horizontalPadding.toInt()))
            requestLayout()
        }
    }


    fun setAdapter(adapter: CarouselAdapter<T>?) {
        with(binding.recyclerView) {
            carouselAdapter = adapter
            this.adapter = carouselAdapter
        }
    }

    /**
     * If no adapter is set yet, this does nothing. A later setAdapter leaves the new adapter
     * without this listener.
     */
    fun setOnItemClickListener(itemClickListener: ((T, Int) -> Unit)?) {
        carouselAdapter?.setItemClickListener { item, position ->
            notifyItemClick(itemClickListener, item, position)
        }
    }

    init {
        // The inflated layout is attached to this view, with ClickBindingComponent supplied for
        // its bindings.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.indicator_carousel,
            this,
            true,
            ClickBindingComponent()
        )
        // The attributes are read through the theme, and the TypedArray is recycled in finally
        // even if a read throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CarouselView, 0, 0
        ).apply {
            try {
                setAutoScroll(getBoolean(R.styleable.CarouselView_auto_scroll, true))
                // The integer goes into delayMillis unconverted, so the default 3000 gives a 3000
                // ms delay.
                binding.recyclerView.delayMillis = getInt(
                    R.styleable.CarouselView_auto_scroll_delay_seconds, 3000
                ).toLong()
                setHorizontalPadding(getDimension(R.styleable.CarouselView_horizontal_margin, 0f))
                getBoolean(R.styleable.CarouselView_show_indicator, true).also { showIndicator ->
                    binding.indicator.apply {
                        visibility = if (!showIndicator) GONE else VISIBLE

                        // A hidden indicator skips all margin, gravity, color and dot
                        // configuration.
                        if (showIndicator) {
                            updateLayoutParams<MarginLayoutParams> {
                                topMargin =
                                    getDimension(R.styleable.CarouselView_cv_top_margin, 0f).toInt()
                                // Unlike the other margins, which default to 0, the bottom margin
                                // defaults to 4dp.
                                bottomMargin = getDimension(
                                    R.styleable.CarouselView_cv_bottom_margin,
                                    4.dpToPx().toFloat()
                                ).toInt()
                                leftMargin =
                                    getDimension(R.styleable.CarouselView_cv_left_margin, 0f).toInt()
                                rightMargin =
                                    getDimension(R.styleable.CarouselView_cv_right_margin, 0f).toInt()
                            }

                            updateLayoutParams<LayoutParams> {
                                // Without the attribute, the indicator sits at the bottom,
                                // centered horizontally.
                                gravity = getInt(
                                    R.styleable.CarouselView_cv_indicator_gravity,
                                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                )
                            }

                            selectedDotColor = getColor(
                                R.styleable.CarouselView_indicator_selected_dot_color,
                                ContextCompat.getColor(context, R.color.indicator_selected)
                            )

                            unselectedDotColor = getColor(
                                R.styleable.CarouselView_indicator_unselected_dot_color,
                                ContextCompat.getColor(context, R.color.indicator_unselected)
                            )

                            // The visible dot count defaults to 5 and the threshold to 2.
                            visibleDotCount = getInt(
                                R.styleable.CarouselView_indicator_visible_dot_count,
                                5
                            )

                            visibleDotThreshold = getInt(
                                R.styleable.CarouselView_indicator_visible_dot_threshold,
                                2
                            )
                        }
                    }
                }

            } finally {
                recycle()
            }
        }
        // This runs after the attributes are read, so the configured autoScroll and delay apply.
        // When auto_scroll is false, it returns immediately.
        binding.recyclerView.scheduleAutoScroll()
    }

}
