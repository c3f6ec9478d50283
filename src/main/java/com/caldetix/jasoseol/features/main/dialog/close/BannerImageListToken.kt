package com.caldetix.jasoseol.features.main.dialog.close

import com.caldetix.jasoseol.core.model.model.BannerImage
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the List<BannerImage> type at runtime for Gson.
 */
internal class BannerImageListToken: TypeToken<List<BannerImage>>() // BannerImage 리스트를 역직렬화하기 위한 TypeToken
