/*
 * Stores one question and its answer for a resume as a Realm object.
 */
package com.caldetix.jasoseol.core.db.entity

import io.realm.RealmObject
import java.util.Date

open class QnA : RealmObject {
    var id: Int = 0

    var resumeId: Int = 0

    /**
     * These three stay null until a value is set.
     */
    var includeSpace: Boolean? = null

    var countMode: Int? = null

    var totalCount: Int? = null

    var question: String = ""
    var answer: String = ""

    var createdAt: Date? = null
    var updatedAt: Date? = null

    constructor() : super()
}
