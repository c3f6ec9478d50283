package error

/**
 * The error body the server sends with a failed request, read by Gson; code falls back to the
 * HTTP status where the body has none.
 */
data class ErrorDetail(
    val code: String? = null,
    val message: String? = null,
)
