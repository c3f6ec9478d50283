/*
 * Turns incoming binder calls on the app set id callback interface into onResult calls, handling
 * transaction code 1 and reporting every other code as unhandled.
 */
package app.appset.ipc;

import android.os.Parcel;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends RemoteStubBase implements AppSetIdCallback
{
    public AppSetIdCallbackStub()
    {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        if (code == 1)
        {
            // Status is read before the result, matching the order they were written;
            // readTypedObject gives null where a null marker was written.
            onResult(data.readTypedObject(Status.CREATOR), data.readTypedObject(zzc.CREATOR));
            return true;
        }
        else
        {
            return false;
        }
    }
}
