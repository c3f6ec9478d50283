// Stand-in for Naver login's OAuthLoginCallback (the Naver login SDK is not served here).
package com.navercorp.nid.oauth

interface OAuthLoginCallback {
    fun onSuccess()
    fun onError(errorCode: Int, message: String)
    fun onFailure(httpStatus: Int, message: String)
}
