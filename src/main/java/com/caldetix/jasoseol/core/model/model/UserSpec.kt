/*
 * Parcelable wrapper around a Spec list, passable through Android Bundles.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSpec(
    val specs: List<Spec>,
) : Parcelable
