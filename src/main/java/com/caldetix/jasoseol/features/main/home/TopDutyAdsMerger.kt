/*
 * Merges top-duty ads into the regular top-duty employments, keeping at most one ad per duty group
 * before handing both lists to mergeAds.
 */
package com.caldetix.jasoseol.features.main.home

import app.functions.BinaryFunction
import com.caldetix.jasoseol.core.model.model.TopDutyAds
import com.caldetix.jasoseol.core.model.model.TopDutyEmployments

class TopDutyAdsMerger : BinaryFunction<TopDutyAds, TopDutyEmployments, TopDutyEmployments> {
    override fun apply(adsEmployments: TopDutyAds, employments: TopDutyEmployments): TopDutyEmployments {
        // distinctBy keeps the first ad for each dutyGroupId, so ids 3, 3, 5 leave two ads; ads
        // with null content share one key.
        val duplicatedDutyGroupIdRemoved = adsEmployments.topDutyAds.toList().distinctBy {
            it.content?.dutyGroupId
        }

        return TopDutyEmployments(mergeAds(duplicatedDutyGroupIdRemoved, employments.topDutyEmployments))
    }
}
