/*
 * Holds one company group's name, logo URL, resume count, Average and related integer ids.
 */
package com.caldetix.jasoseol.core.model.model

data class Datalab(
    val companyGroupName: String,
    val companyLogoImageUrl: String,
    val resumesCount: Int,
    val average: Average,
    val companyGroupId: Int,
    val mivaVioId: Int,
    val employmentId: Int,
    val resultSpecId: Int,
)
