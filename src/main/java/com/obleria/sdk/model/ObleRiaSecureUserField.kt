package com.obleria.sdk.model

import com.obleria.sdk.enums.Gender

/**
 * User fields that go to the ad server only inside the encrypted `secure` parameter ([Secure]).
 */
interface ObleRiaSecureUserField {
    var loginId: String?
    var gender: Gender
    var age: Int?
    val adid: String?
    val cuid: String
}
