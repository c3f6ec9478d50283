package com.obleria.sdk.enums

/**
 * Level of the SDK's last log line, reported with each error log.
 */
enum class LogLevel(override val value: String, override val description: String) : EnumBase {
    VERBOSE("VERBOSE", "verbose"),
    DEBUG("DEBUG", "debug"),
    INFO("INFO", "info"),
    WARN("WARN", "warning"),
    ERROR("ERROR", "error")
}
