// Stand-in for the Kakao SDK's user models (the SDK is not served here).
package com.kakao.sdk.user.model

import java.util.Date

class Account(val email: String?, val phoneNumber: String?)

class User(val id: Long?, val kakaoAccount: Account?)

class ServiceTerms(val tag: String, val required: Boolean, val agreed: Boolean, val agreedAt: Date?)

class UserServiceTerms(val id: Long?, val serviceTerms: List<ServiceTerms>?)
