/*
 * Known-response exception fixed to HTTP code 400; extras default to empty.
 */
package com.caldetix.jasoseol.core.logger

import error.ErrorDetail

class ResponseException400(
    detail: ErrorDetail?,
    extras: Map<Any, Any?> = emptyMap(),
) : ResponseKnownException(400, detail, extras)
