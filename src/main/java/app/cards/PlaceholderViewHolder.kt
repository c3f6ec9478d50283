/*
 * A view holder that carries no item data (Unit). It can only be built through create, which uses
 * the item_placeholder layout unless the caller passes another layout resource.
 */
package app.cards

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class PlaceholderViewHolder private constructor(parent: ViewGroup, layoutRes: Int): BindableViewHolder<Unit, ObservableViewModel>(parent, layoutRes) {

    companion object {
        fun create(parent: ViewGroup, layoutRes: Int = R.layout.item_placeholder): PlaceholderViewHolder {
            return PlaceholderViewHolder(parent, layoutRes)
        }
    }
}
