/*
 * Null-safe Realm checks in which null counts as invalid; isValidManaged also requires the object
 * to be managed.
 */
package com.caldetix.jasoseol.core.utils

import io.realm.RealmObject

object RealmObjectChecker {
    fun isValidManaged(obj: RealmObject?): Boolean = obj?.isValid == true && obj.isManaged
    fun isValid(obj: RealmObject?): Boolean = obj?.isValid == true
}
