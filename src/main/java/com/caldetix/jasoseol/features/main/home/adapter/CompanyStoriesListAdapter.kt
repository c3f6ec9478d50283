/*
 * RecyclerView adapter that shows CompanyStory items through CompanyStoryViewHolder. The
 * observable list goes to BaseListAdapter, and binding reads it by position, handing each holder a
 * view model from an injected Provider.
 */
package com.caldetix.jasoseol.features.main.home.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.CompanyStory
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.CompanyStoryViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import javax.inject.Provider

class CompanyStoriesListAdapter(
    listData: ObservableList<CompanyStory>,
    private val viewModelProvider: Provider<CompanyStoryViewModel>
) : BaseListAdapter<CompanyStory>(listData) {

    /**
     * This is a getter, so each read asks the Provider again; whether the instance is new or
     * shared depends on the Provider's scope.
     */
    private val viewModel get() = viewModelProvider.get()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CompanyStoryViewHolder {
        return CompanyStoryViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val viewHolder = holder as CompanyStoryViewHolder
        // The cast holds only for holders made by createItemViewHolder; the lambda defers reading
        // the view model until bind invokes it.
        viewHolder.bind(data[position]) { viewModel }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
