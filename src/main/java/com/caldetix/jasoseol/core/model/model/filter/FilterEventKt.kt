/*
 * Flattens a DutyNode tree into a pre-order list, with each node's duty placed before its
 * descendants' duties.
 */
@file:JvmName("FilterEventKt")

package com.caldetix.jasoseol.core.model.model.filter

fun List<DutyNode>.toDutyGroups(): List<DutyGroup> {
    val dutyGroups = ArrayList<DutyGroup>()
    this.forEach { dutyNode ->
        dutyGroups.addAll(listOf(dutyNode.duty) + dutyNode.childrenDuty.toDutyGroups())
    }
    return dutyGroups
}
