/*
 * A concrete sign-in callback stub whose account-resolution handler does nothing with the
 * response.
 */
package app.signin;

import com.google.android.gms.signin.internal.zak;

public class DefaultSignInCallbacks extends SignInCallbacksStub {
    /**
     * {@inheritDoc}
     */
    @Override
    public void onResolveAccount(zak accountResponse) { }
}
