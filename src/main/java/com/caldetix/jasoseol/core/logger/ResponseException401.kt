/*
 * Known-response exception fixed to HTTP code 401; extras default to empty.
 */
package com.caldetix.jasoseol.core.logger

import error.ErrorDetail

class ResponseException401(
    detail: ErrorDetail?,
    extras: Map<Any, Any?> = emptyMap(),
) : ResponseKnownException(401, detail, extras)
