package com.caldetix.jasoseol.core.utils

import io.realm.W_2

object RealmObjectChecker {
    /**
     * Null gives false.
     */
    fun isValidManaged(obj: W_2?): Boolean = obj?.isValid == true && obj.isManaged
    fun isValid(obj: W_2?): Boolean = obj?.isValid == true
}
