package validation

import java.util.regex.Pattern

object ValidationPatterns {
    /** A colour as the server sends it: `#RRGGBB` or `#AARRGGBB`. */
    @JvmField
    val INPUT_PATTERN: Pattern = Pattern.compile("^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$")
}
