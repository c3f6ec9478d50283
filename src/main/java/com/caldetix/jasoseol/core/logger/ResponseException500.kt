/*
 * Passes code and detail straight through, leaving extras at the empty default.
 */
package com.caldetix.jasoseol.core.logger

import error.ErrorDetail

class ResponseException500(
    code: Int,
    detail: ErrorDetail?,
) : ResponseKnownException(code, detail)
