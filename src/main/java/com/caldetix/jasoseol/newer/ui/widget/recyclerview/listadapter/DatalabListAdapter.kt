/*
 * Binds each Datalab item into a DatalabHolder, giving the holder a lambda that fetches a
 * DatalabViewModel from the injected Provider.
 */
package com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.list.adapters.DatalabHolder
import app.main.viewmodels.DatalabViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Datalab
import javax.inject.Provider

class DatalabListAdapter(listData : ObservableList<Datalab>, private val viewModelProvider: Provider<DatalabViewModel>) : BaseListAdapter<Datalab>(listData) {

    /**
     * There is one view type, so viewType is ignored.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): DatalabHolder =
             DatalabHolder.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int): Unit {
        holder as DatalabHolder
        // Provider.get() runs only when the holder calls the lambda, and the provider's scope
        // decides whether each call returns a new instance.
        holder.bind(data[position]) { viewModelProvider.get() }
    }

    override fun getItemCount(): Int = data.size
}
