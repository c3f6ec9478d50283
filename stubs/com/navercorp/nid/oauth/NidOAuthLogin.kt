// Stand-in for Naver login's NidOAuthLogin (the Naver login SDK is not served here): the profile of
// the signed-in stand-in account.
package com.navercorp.nid.oauth

import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfile
import com.navercorp.nid.profile.data.NidProfileResponse

class NidOAuthLogin {
    fun callProfileApi(callback: NidProfileCallback<NidProfileResponse>) {
        if (NaverIdLoginSDK.getAccessToken() == null) return callback.onFailure(401, "Authentication failed (no access token)")
        val id = NaverIdLoginSDK.STAND_IN_ID
        callback.onSuccess(NidProfileResponse("00", "success", NidProfile(id, "$id@naver.example", null)))
    }
}
