/*
 * Holds one company insight from a network response, with its keyword list.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseCompanyInsight(
    val id:Int,
    val name:String,
    val description:String,
    val keywords:List<String>
)
