/*
 * Links a user id to one agreement policy, with optional creation and update dates.
 */
package com.caldetix.jasoseol.core.model.model

import java.util.Date

data class UserAgreement(
    val id: Int,
    val userId: Int,
    val policy: UserAgreementPolicy,
    val createdAt: Date?,
    val updatedAt: Date?,
) {
    enum class UserAgreementPolicy {
        RESUME_TERMS,
        SPEC_TERMS,
        PROFILE_TERMS,
        APPLICANT_TERMS,
        ;

        companion object {
            /**
             * Matches the name exactly and case-sensitively against each constant, returning null
             * for unknown names where valueOf would throw. For example, "SPEC_TERMS" gives
             * SPEC_TERMS, while "spec_terms" gives null.
             */
            fun getOrNull(name: String): UserAgreementPolicy? {
                UserAgreementPolicy.values().forEach {
                    if (it.name == name) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
