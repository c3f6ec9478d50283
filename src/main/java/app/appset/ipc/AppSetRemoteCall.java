package app.appset.ipc;

import W5.i_2;

import com.google.android.gms.appset.zza;

/**
 * Issues the remote request and reports the reply through an AppSetIdResultCallback. That callback
 * wraps the second argument, cast to v6.i_2.
 */
public final class AppSetRemoteCall implements i_2 {
    public final com.google.android.gms.internal.appset.g_2 client;

    public AppSetRemoteCall(com.google.android.gms.internal.appset.g_2 appSetClient)
    {
        super();
        client = appSetClient;
    }

    @Override
    public final void a(Object obj, Object obj2)
    {
        com.google.android.gms.internal.appset.g_2 appSetClient = client;
        // Both arguments are cast unchecked, so a wrong type fails here with ClassCastException.
        com.google.android.gms.common.internal.b_2 gmsClient = (com.google.android.gms.internal.appset.a_2)obj;
        v6.i_2 taskCompletionSource = (v6.i_2)obj2;
        ((com.google.android.gms.internal.appset.b_2)gmsClient.I()).j(new zza(null, null), new AppSetIdResultCallback(appSetClient, taskCompletionSource));
    }
}
