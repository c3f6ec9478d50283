/*
 * Defines the ad error catalogue as integer codes paired with messages, with lookups by code,
 * constant name or exact message text. Any lookup that matches nothing returns UNKNOWN (9999),
 * never null.
 */
package com.obleria.sdk.model.error

@Suppress("unused")
enum class AdErrorCode (val code: Int, val message: String) {
    NOT_INITIALIZED(1000, "SDK is not initialized"),
    NO_ADS(3000, "No ads"),
    INSUFFICIENT_ADS(3001, "Received ads are less than requested"),
    BAD_REQUEST(4000, "Bad request"),
    INVALID_REQUEST(4001, "Invalid request"),
    INTERNAL_SERVER_ERROR(5000, "Internal server error"),
    TIME_OUT(5001, "Timeout"),
    NOT_CONNECTED_INTERNET(5002, "Not connected internet"),
    UNKNOWN(9999, "Unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any differently worded message maps to UNKNOWN.
         */
        fun byMessage(message: String) = values().find { it.message == message } ?: UNKNOWN

        /**
         * An unlisted code such as 1234 resolves to UNKNOWN and yields "Unknown".
         */
        fun messageOf(code: Int) = of(code).message

        fun of(type: String) = values().find { it.name == type } ?: UNKNOWN

        fun of(code: Int) = values().find{ it.code == code } ?: UNKNOWN
    }

    /**
     * NO_ADS, INSUFFICIENT_ADS, NOT_CONNECTED_INTERNET 에러는
     * 보고하지 않음
     */
    fun shouldReport() = this != NO_ADS &&
                        this != INSUFFICIENT_ADS &&
                        this != NOT_CONNECTED_INTERNET
}
