/*
 * Carousel adapter that shows BannerImage items through BannerImageViewHolder, which uses the
 * item_carousel_image_only layout by default; each bind passes the item at the wrapped position.
 */
package app.binding2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.core.model.model.BannerImage

class BannerImageCardAdapter: CarouselAdapter<BannerImage>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BannerImageViewHolder.create(parent)

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BannerImageViewHolder).bind(getItems()[position])
    }
}
