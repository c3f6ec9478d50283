package com.caldetix.jasoseol.features.companyinformation.model

/**
 * Which salary figure is meant: starting pay or average annual pay.
 */
enum class SalaryType {
    STARTING,      // 초봉
    AVERAGE,       // 평균 연봉
}
