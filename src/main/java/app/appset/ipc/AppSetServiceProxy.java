/*
 * Sends requests to the app set service over a binder: a caller gets a Parcel from
 * createRequestParcel, writes its arguments, then passes it to transactAndRead, which sends it and
 * reads the reply.
 */
package app.appset.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class AppSetServiceProxy implements IInterface
{
    private final IBinder binder;
    private final String interfaceDescriptor;

    protected AppSetServiceProxy(IBinder iBinder, String interfaceDescriptor)
    {
        binder = iBinder;
        this.interfaceDescriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    protected final Parcel createRequestParcel()
    {
        Parcel parcel = Parcel.obtain();
        // The interface token goes first so the service's interface check accepts the Parcel.
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }

    protected final void transactAndRead(int i, Parcel parcel)
    {
        try
        {
            Parcel reply = Parcel.obtain();
            try
            {
                binder.transact(1, parcel, reply, 0);
                // readException rethrows any exception the service wrote into the reply, so remote
                // failures surface here.
                reply.readException();
            }
            finally
            {
                // Both Parcels are recycled even when the call fails, so the request Parcel must
                // not be reused afterwards.
                parcel.recycle();
                reply.recycle();
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
