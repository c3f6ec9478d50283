/*
 * Holds an optional screen, link, result flag and extras map.
 */
package com.caldetix.jasoseol.core.model.model.serverdriven

data class Action(
    val screen: String?,
    val link: String?,
    val requireResult: Boolean?,
    val extras: Map<String, Any>?
)
