/*
 * Exposes an observable list whose element type each caller chooses.
 */
package com.caldetix.jasoseol.features.needuserinfo

import androidx.databinding.ObservableList

interface ItemInfoSource {
    fun <T> getItemInfoList(): ObservableList<T>
}
