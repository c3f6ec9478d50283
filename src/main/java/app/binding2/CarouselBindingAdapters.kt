@file:JvmName("CarouselBindingAdapters")

package app.binding2

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView
import com.caldetix.jasoseol.newer.ui.widget.carousel.indicator.ScrollingPagerIndicator

/**
 * Hands [data] to the CarouselView's adapter, or an empty list when it is null.
 */
@BindingAdapter("setCarouselData")
fun <T: Any> CarouselView<T>.setCarouselData(data: List<T>?) {
    // If no CarouselAdapter is set yet, the call is skipped and the data is dropped.
    carouselAdapter?.setItems(data ?: emptyList())
}

/**
 * Sets the CarouselView's adapter and its item click listener.
 *
 * @param adapter a CarouselAdapter to set to the CarouselView
 * @param itemClickListener a lambda invoked when an item is clicked
 */
@BindingAdapter(value=["setCarouselAdapter", "setCarouselClickListener"], requireAll=false)
fun <T : Any> CarouselView<T>.setCarouselAdapterAndListener(
    adapter: CarouselAdapter<T>?,
    itemClickListener: ((T, Int) -> Unit)?
) {
    // With requireAll=false, an unset adapter attribute arrives here as null and is passed on.
    setAdapter(adapter)
    setOnItemClickListener(itemClickListener)
}

/**
 * Attach hook to CarouselView to receive callbacks when the
 * carousel item changes.
 */
@BindingAdapter("addOnChangeListener")
@JvmName("setAddOnChangeListener")
fun <T: Any> CarouselView<T>.addOnChangeListener(listener: (item: T, position: Int) -> Unit) {
    // The named argument matches the member function, not this extension, so there is no
    // recursion.
    addOnChangeListener(listener = listener)
}

/**
 * Attach hook to CarouselView to receive drag callbacks.
 */
@BindingAdapter("addOnDragListener")
fun <T: Any> CarouselView<T>.addOnDragListener(listener: (item: T, position: Int) -> Unit) {
    // The named argument matches the member function, not this extension, so there is no
    // recursion.
    addOnDragListener(listener = listener)
}

/**
 * Attach hook to ScrollingPagerIndicator to attach the recycler view
 * that it is going to follow.
 */
@BindingAdapter("attachToRecyclerView")
fun ScrollingPagerIndicator.attachToRecyclerView(recyclerView: RecyclerView) {
    // Resolves to the indicator's own member, which takes precedence over this extension.
    attachToRecyclerView(recyclerView)
}
