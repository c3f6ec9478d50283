/*
 * Parses a dotted version name into three integer parts and compares and prints them.
 */
package com.caldetix.jasoseol.newer.utils

class AppVersion(versionName: String) {
    private val major: Int
    private val minor: Int
    private val patch: Int

    init {
        // Needs at least three numeric parts: "1.2" throws IndexOutOfBoundsException, "1.2.x"
        // throws NumberFormatException, and parts after the third are ignored.
        val versionParts = versionName.split('.').map(String::toInt)

        major = versionParts[0]
        minor = versionParts[1]
        patch = versionParts[2]
    }

    /**
     * Returns a signed difference, not just -1, 0 or 1: 1.5.0 against 1.2.9 gives 3.
     */
    fun compareTo(other: AppVersion) = when {
        major != other.major -> major - other.major
        minor != other.minor -> minor - other.minor
        patch != other.patch -> patch - other.patch
        else -> 0
    }

    override fun equals(other: Any?) = when (other) {
        is AppVersion -> compareTo(other) == 0
        else -> false
    }

    /**
     * Hashing the printed form matches equals, since "01.2.3" and "1.2.3" both print "1.2.3".
     */
    override fun hashCode() = toString().hashCode()

    override fun toString() = "$major.$minor.$patch"
}
