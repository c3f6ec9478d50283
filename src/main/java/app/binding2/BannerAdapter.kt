/*
 * Carousel adapter that shows Banner items in compact banner holders, stamping each item's list
 * index into ggPosition before binding it.
 */
package app.binding2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.adapters.BannerViewHolder
import com.caldetix.jasoseol.core.model.model.Banner

class BannerAdapter(): CarouselAdapter<Banner>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BannerViewHolder.createCompactBannerItem(parent)

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The position arrives already wrapped modulo the data size.
        getItems()[position].ggPosition = position
        (holder as BannerViewHolder).bind(getItems()[position])
    }
}
