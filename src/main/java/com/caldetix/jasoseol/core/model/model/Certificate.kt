/*
 * A Parcelable certificate that holds only a name, so it can travel in Android bundles.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Certificate(
    val name: String
) : Parcelable
