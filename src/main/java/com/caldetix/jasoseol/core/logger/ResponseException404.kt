/*
 * Known-response exception fixed to HTTP code 404; extras default to empty.
 */
package com.caldetix.jasoseol.core.logger

import error.ErrorDetail

class ResponseException404(
    detail: ErrorDetail?,
    extras: Map<Any, Any?> = emptyMap(),
) : ResponseKnownException(404, detail, extras)
