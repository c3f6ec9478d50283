package app.appset.ipc;

import W5.m_2;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

import N5.c_2;
import v6.i_2;

final class AppSetIdResultCallback extends AppSetIdCallbackStub {
    final i_2 completionSource;

    AppSetIdResultCallback(com.google.android.gms.internal.appset.g_2 appSetClient, i_2 tasKCompletionSource)
    {
        super();
        completionSource = tasKCompletionSource;
    }

    @Override
    public final void onResult(Status status, zzc _zzc)
    {
        // A null result is passed on as null. Otherwise its x() and w() values are copied into a
        // new c_2 before completion.
        m_2.a(status, _zzc != null ? new c_2(_zzc.x(), _zzc.w()) : null, completionSource);
    }
}
