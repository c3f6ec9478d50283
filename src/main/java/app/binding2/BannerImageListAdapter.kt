/*
 * Carousel adapter that shows BannerImage items as card-style BannerViewHolder views rather than
 * the image-only holder.
 */
package app.binding2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.adapters.BannerViewHolder
import com.caldetix.jasoseol.core.model.model.BannerImage

class BannerImageListAdapter(): CarouselAdapter<BannerImage>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder.createBannerItemCard(parent)
    }

    /**
     * The cast holds because onCreateItemViewHolder here only creates BannerViewHolder instances.
     */
    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BannerViewHolder).bind(getItems()[position])
    }
}
