/*
 * Holds the recommended-section header row for the given layout id; its data type is Unit.
 */
package com.caldetix.jasoseol.features.main.datalab.adapter

import android.view.ViewGroup

import com.caldetix.jasoseol.newer.viewmodels.listitem.ListItemViewModel

import viewholder.BaseViewHolder

class RecommendedHeaderHolder(
    parent: ViewGroup,
    layoutId: Int
) : BaseViewHolder<Unit, ListItemViewModel>(parent, layoutId)
