/*
 * Combines two visibility flags, yielding true only when both are true.
 */
package com.caldetix.jasoseol.features.recruitdetail

internal suspend fun combineVisibility(
    first: Boolean,
    second: Boolean,
): Boolean = first && second
