package com.caldetix.jasoseol.features.main.recruit.model

import com.caldetix.jasoseol.core.model.model.MivaVio

// 회사 별로 그룹화된 채용공고 구분
data class GroupedEC(
    val companyGroupId: Int,
    val employmentsCompanies: List<MivaVio>
)
