package com.caldetix.jasoseol.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * "employments" 객체에 대한 모델 클래스
 */
@Parcelize
data class SectionRecommendedEmployments(
    val employments: List<SectionRecommendedEmployment>
) : Parcelable
