/*
 * Wraps a list of Datalab entries as a single value.
 */
package com.caldetix.jasoseol.core.model.model

data class Datalabs(
    val datalabs: List<Datalab>
)
