package validation

import java.util.regex.Pattern

object ValidationPatterns {
    /** An email address as the inquiry form takes it: local part, `@`, a dotted domain. */
    @JvmField
    val EMAIL_PATTERN: Pattern = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
}
