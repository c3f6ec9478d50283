/*
 * Orders company groups by companyName in natural order.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.CompanyGroup

class CompanyNameComparator : Comparator<CompanyGroup> {

    override fun compare(o1: CompanyGroup, o2: CompanyGroup): Int {
        // compareValues ranks a null name before any non-null one.
        return compareValues(o1.companyName, o2.companyName)
    }
}
