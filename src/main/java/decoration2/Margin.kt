/*
 * Per-side spacing; includeMargin applies at a list edge only when include is true.
 */
package decoration2

data class Margin(
    val include: Boolean = false,
    val margin: Float = 0f,
    val includeMargin: Float = 0f
)
