package com.obleria.sdk.ads

/**
 * The SDK's version, as [ObleRia.getVersion] reads it from its "major.minor.patch" name.
 */
data class ObleRiaVersionInfo(val major: Int, val minor: Int, val patch: Int)
