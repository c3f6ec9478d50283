// Stand-in for Google's sign-in screen (Google sign-in can't answer here): play-services-auth's
// SignInHubActivity starts it for a result (action com.google.android.gms.auth.APPAUTH_SIGN_IN, see
// the fallback ModuleDescriptor), and it picks the Google account of this device at once and answers
// as Google's screen does: the account as a SignInAccount parcel under "signInAccount", with a
// server auth code that the backend's token exchange (oauth2/v4/token) turns into the account's token.
package signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import java.util.concurrent.TimeUnit

class GoogleSignInScreen : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra("signInAccount", signInAccount()))
        finish()
    }

    /** The account in the parcel form Google's screen sends (GoogleSignInAccount's and SignInAccount's fields by number). */
    private fun signInAccount(): SignInAccount {
        val account = read(GoogleSignInAccount.CREATOR) { p ->
            SafeParcelWriter.writeInt(p, 1, 3)
            SafeParcelWriter.writeString(p, 2, STAND_IN_ID, false)
            SafeParcelWriter.writeString(p, 4, EMAIL, false)
            SafeParcelWriter.writeString(p, 5, "Google $STAND_IN_ID", false)
            SafeParcelWriter.writeString(p, 7, "code-$STAND_IN_ID", false)
            SafeParcelWriter.writeLong(p, 8, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 3600)
            SafeParcelWriter.writeString(p, 9, STAND_IN_ID, false)
            SafeParcelWriter.writeTypedList(p, 10, listOf(Scope("email"), Scope("profile")), false)
        }
        return read(SignInAccount.CREATOR) { p ->
            SafeParcelWriter.writeString(p, 4, EMAIL, false)
            SafeParcelWriter.writeParcelable(p, 7, account, 0, false)
            SafeParcelWriter.writeString(p, 8, STAND_IN_ID, false)
        }
    }

    private fun <T> read(creator: android.os.Parcelable.Creator<T>, fields: (Parcel) -> Unit): T {
        val p = Parcel.obtain()
        try {
            val start = SafeParcelWriter.beginObjectHeader(p)
            fields(p)
            SafeParcelWriter.finishObjectHeader(p, start)
            p.setDataPosition(0)
            return creator.createFromParcel(p)
        } finally {
            p.recycle()
        }
    }

    companion object {
        const val STAND_IN_ID = "4000003"
        const val EMAIL = "google-$STAND_IN_ID@google.example"
    }
}
