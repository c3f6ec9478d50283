/*
 * Takes the banners from a BannerImages result and emits them as a list on the view model's
 * line-banner flow.
 */
package com.caldetix.jasoseol.features.searchrecruit

import com.caldetix.jasoseol.core.model.model.BannerImages

@JvmSynthetic
internal suspend fun SearchRecruitViewModel.emitLineBanner(data: BannerImages) {
    _lineBannerFlow.emit(data.banners.toList())
}
