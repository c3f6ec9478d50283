/*
 * Holds a certificate name; @Parcelize generates the Parcelable code so it can pass between
 * Android components.
 */
package com.caldetix.jasoseol.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Certificate(val name : String) : Parcelable
