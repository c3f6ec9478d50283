/*
 * Runs the app set id request as a RemoteCall: accept receives the connected client and the task
 * source and sends one request over the client's service interface, and the task completes only
 * when the service answers through the callback.
 */
package app.appset.ipc;

import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.appset.zzd;
import com.google.android.gms.internal.appset.zzg;
import com.google.android.gms.internal.appset.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Issues the remote request and reports the reply through an AppSetIdResultCallback. That callback
 * wraps the second argument, cast to TaskCompletionSource.
 */
public final class AppSetRemoteCall implements RemoteCall<Object, Object> {
    public final zzp client;

    public AppSetRemoteCall(zzp appSetClient)
    {
        super();
        client = appSetClient;
    }

    @Override
    public final void accept(Object remoteClient, Object resultSource) throws RemoteException
    {
        // The casts require the client to be a zzd and the second argument a TaskCompletionSource;
        // any other type throws ClassCastException before a request is sent.
        BaseGmsClient<?> gmsClient = (zzd)remoteClient;
        @SuppressWarnings("unchecked")
        TaskCompletionSource<AppSetIdInfo> taskCompletionSource = (TaskCompletionSource<AppSetIdInfo>)resultSource;
        ((zzg)gmsClient.getService()).zzc(new zza(null, null), new AppSetIdResultCallback(client, taskCompletionSource));
    }
}
