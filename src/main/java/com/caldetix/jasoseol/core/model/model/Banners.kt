package com.caldetix.jasoseol.core.model.model

/**
 * Immutable data wrapper grouping a list of Banner objects into one value.
 */
data class Banners(val banners: List<Banner>)
