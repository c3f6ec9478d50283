/*
 * Stores a user's id, email, phone number, name and creation date as a Realm object, where only id
 * is non-null.
 */
package com.caldetix.jasoseol.core.db.entity

import io.realm.RealmObject
import java.util.Date

open class User : RealmObject {
    var id: Int = 0
    var email: String? = null
    var phoneNumber: String? = null
    var name: String? = null
    var createdAt: Date? = null

    constructor() : super()
}
