/*
 * Handles incoming Binder transactions for the sign-in callback interface. Only the
 * account-resolution transaction becomes a call, to the abstract onResolveAccount that subclasses
 * such as DefaultSignInCallbacks supply. dispatchTransaction is final, so subclasses cannot change
 * how codes are handled.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import gmsparcel.ParcelReader;
import gmsparcel.ParcelStub;

public abstract class SignInCallbacksStub extends ParcelStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        // Hands ParcelStub the descriptor of the sign-in callback Binder interface.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only account resolution is forwarded; the other callbacks are read from the parcel and ignored.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // The known codes are 3, 4, 6, 7, 8 and 9. Each case reads its arguments from data even
        // when the values are then dropped.
        switch (code) {
            case 3:
            {
                ConnectionResult connectionResult = ParcelReader.readParcelable(data, ConnectionResult.CREATOR);
                zaa signInResponse = ParcelReader.readParcelable(data, zaa.CREATOR);
                break;
            }
            case 4:
            {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            }
            case 6:
            {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7:
            {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            // Reads one zak and passes it to onResolveAccount before the reply is written, so an
            // exception thrown there skips writeNoException.
            case 8:
                this.onResolveAccount(ParcelReader.readParcelable(data, zak.CREATOR));
                break;
            case 9:
            {
                zag loadRemoteServicesResponse = ParcelReader.readParcelable(data, zag.CREATOR);
                break;
            }
            // Any other code, 5 included, returns false and leaves the reply untouched.
            default:
                return false;
        }
        // Every known code reaches this point, and each answers with no exception and true.
        reply.writeNoException();
        return true;
    }
}
