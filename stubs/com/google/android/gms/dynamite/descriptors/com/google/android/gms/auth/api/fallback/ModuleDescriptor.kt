// Stand-in for the descriptor of Google sign-in's fallback module (shipped with Google Play
// services, not served here). play-services-auth looks it up where Play services can't sign in
// (as on this host) and then signs in through an in-app screen (action APPAUTH_SIGN_IN), which
// signin.GoogleSignInScreen stands in for.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.auth.api.fallback

object ModuleDescriptor {
    const val MODULE_ID = "com.google.android.gms.auth.api.fallback"
    const val MODULE_VERSION = 1
}
