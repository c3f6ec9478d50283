/*
 * A Binder interface for sign-in callbacks that exposes only account resolution.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onResolveAccount(zak accountResponse);
}
