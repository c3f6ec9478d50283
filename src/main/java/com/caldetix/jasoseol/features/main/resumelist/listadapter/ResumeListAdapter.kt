/*
 * Shows the user's resumes. Each ResumeViewHolder gets the category-update and modified-resume
 * callbacks when it is created, and on bind it gets a ResumeItemViewModel from the provider plus
 * the Resume at that position. Rows use the resume id as their stable id, and resumes can be
 * removed from the observable data by id.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import javax.inject.Provider

class ResumeListAdapter(
    private val viewModelProvider: Provider<ResumeItemViewModel>,
    private val categoryUpdateListener: (Int, Int) -> Unit,
    private val modifiedResumeListener: () -> Unit
) : BaseListAdapter<Resume>(observableListOf()) {

    init {
        setHasStableIds(true)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return ResumeViewHolder.create(
            parent,
            categoryUpdateListener = categoryUpdateListener,
            modifiedResumeListener = modifiedResumeListener
        )
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as ResumeViewHolder).bind(data[position]) { viewModelProvider.get() }
    }

    fun removeResumeById(resumeId: Int) {
        // firstOrNull makes an unknown id a no-op, and if ids repeat only the first match is
        // removed per call.
        val target = data.firstOrNull { it.id == resumeId }
        target?.let { data.remove(it) }
    }

    fun removeResumesByIds(resumeIds: List<Int>) {
        // Each id runs its own linear search, so removing k ids from n resumes costs about k times
        // n comparisons.
        resumeIds.forEach { id ->
            removeResumeById(id)
        }
    }

    override fun getItemId(position: Int): Long = data[position].id.toLong()
    override fun getItemCount(): Int = data.size
}
