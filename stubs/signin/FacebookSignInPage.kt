// Stand-in for Facebook's sign-in page (Facebook sign-in can't answer here): the Facebook SDK's
// CustomTabMainActivity opens the page (https://m.facebook.com/<version>/dialog/oauth) in the browser,
// and this screen takes that link in the browser's place. It signs this device's stand-in Facebook
// account in at once and answers as the page does when the user agrees: the browser goes on to the
// app's redirect URI with the account's token (which the Graph API stand-in, server.VendorRoutes,
// answers "me" for), the granted permissions, a signed request naming the account, and the SDK's
// state and e2e handed back.
package signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import server.VendorRoutes

class FacebookSignInPage : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = checkNotNull(intent.data)
        val payload = "{\"user_id\":\"${VendorRoutes.FACEBOOK_ID}\"}".toByteArray()
        val answer = listOf(
            "access_token" to VendorRoutes.FACEBOOK_TOKEN,
            "expires_in" to "5184000",
            "granted_scopes" to page.getQueryParameter("scope").orEmpty(),
            "denied_scopes" to "",
            "signed_request" to "stand-in." + Base64.encodeToString(payload, Base64.NO_WRAP),
            "graph_domain" to "facebook",
            "state" to page.getQueryParameter("state").orEmpty(),
            "e2e" to page.getQueryParameter("e2e").orEmpty(),
        ).joinToString("&") { (k, v) -> k + "=" + Uri.encode(v) }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri") + "#" + answer)))
        finish()
    }
}
