/*
 * Carousel adapter for banner images. It creates a BannerViewHolder for every item view. Before
 * binding, it writes each item's position into that item's ggPosition.
 */
package app.ui.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CarouselAdapter
import app.list.adapters.BannerViewHolder
import com.caldetix.jasoseol.core.model.model.BannerImage

class BannerImageAdapter : CarouselAdapter<BannerImage>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder.createBannerItem(parent)
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).let {
            // The position is written into the model object itself, so the item carries its
            // adapter position when the holder binds it.
            it.ggPosition = position
            (holder as BannerViewHolder).bind(it)
        }
    }
}
