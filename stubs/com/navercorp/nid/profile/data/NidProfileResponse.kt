// Stand-in for Naver login's profile response (the Naver login SDK is not served here).
package com.navercorp.nid.profile.data

class NidProfile(val id: String?, val email: String?, val name: String?)

class NidProfileResponse(val resultCode: String?, val message: String?, val profile: NidProfile?)
