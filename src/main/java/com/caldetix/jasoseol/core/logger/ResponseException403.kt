/*
 * Known-response exception fixed to HTTP code 403; extras default to empty.
 */
package com.caldetix.jasoseol.core.logger

import error.ErrorDetail

class ResponseException403(
    detail: ErrorDetail?,
    extras: Map<Any, Any?> = emptyMap(),
) : ResponseKnownException(403, detail, extras)
