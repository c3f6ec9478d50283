/*
 * Joins two RecentEmployments into one, putting the ad employments after the regular ones; all
 * other fields are copied from the first argument.
 */
package com.caldetix.jasoseol.features.main.home

import app.functions.BinaryFunction
import com.caldetix.jasoseol.core.model.model.RecentEmployments

class RecentEmploymentsMerger : BinaryFunction<RecentEmployments, RecentEmployments, RecentEmployments> {
    override fun apply(recentEmployments: RecentEmployments, adsEmployments: RecentEmployments): RecentEmployments {
        return recentEmployments.copy(employments = recentEmployments.employments + adsEmployments.employments)
    }
}
