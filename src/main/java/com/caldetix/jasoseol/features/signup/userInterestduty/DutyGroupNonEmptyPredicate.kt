/*
 * Lets through only zipped results whose duty group catalogue is non-empty; the user's saved group
 * list may still be empty.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty

import com.caldetix.jasoseol.core.model.model.UserDutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import io.reactivex.rxjava3.functions.Predicate

object DutyGroupNonEmptyPredicate : Predicate<Pair<List<DutyGroup>, List<UserDutyGroup>>> {
    override fun test(t: Pair<List<DutyGroup>, List<UserDutyGroup>>) = t.first.isNotEmpty()
}
