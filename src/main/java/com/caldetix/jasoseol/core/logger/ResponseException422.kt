/*
 * Forwards the given code and detail as-is; extras take the empty default.
 */
package com.caldetix.jasoseol.core.logger

import error.ErrorDetail

class ResponseException422(
    code: Int,
    detail: ErrorDetail?,
) : ResponseKnownException(code, detail)
