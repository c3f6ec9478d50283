/*
 * Carries one company story item from a network response; its advertise, embed tag, thumbnail and
 * image are optional.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseCompanyStory(
    val id:Int,
    val name:String,
    val title:String,
    val url:String,
    val linkType:String,
    val type: ResponseCompanyStoryCategory,
    val info:String,
    val advertise:ResponseAdvertise?,
    val embedTag:String?,
    val thumbnail:String?,
    val image:String?
)
