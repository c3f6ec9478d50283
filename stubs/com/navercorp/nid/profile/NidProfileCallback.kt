// Stand-in for Naver login's NidProfileCallback (the Naver login SDK is not served here).
package com.navercorp.nid.profile

interface NidProfileCallback<T> {
    fun onSuccess(response: T)
    fun onError(errorCode: Int, message: String)
    fun onFailure(httpStatus: Int, message: String)
}
