package com.caldetix.jasoseol

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import io.realm.RealmObject

// Realm 기반 클래스에 선언된 필드는 제외한다.
class RealmExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        // This is exact class equality, so a subclass of RealmObject does not match.
        return f.declaringClass == RealmObject::class.java
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        // No class is skipped as a whole; exclusion is decided per field only.
        return false
    }
}
