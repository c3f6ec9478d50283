/*
 * Wraps an ObleRiaAdError, using its text as the message and its code as errorCode.
 */
package com.obleria.sdk.exception

import com.obleria.sdk.model.error.ObleRiaAdError

class ObleRiaException(
    val adError: ObleRiaAdError,
    cause: Throwable? = null
) : Exception(adError.toString(), cause) {

    val errorCode get() = adError.code

    override val message: String
        get() = adError.toString()

}
