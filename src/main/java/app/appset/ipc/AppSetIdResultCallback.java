package app.appset.ipc;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.appset.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;

final class AppSetIdResultCallback extends AppSetIdCallbackStub {
    final TaskCompletionSource<AppSetIdInfo> completionSource;

    AppSetIdResultCallback(zzp appSetClient, TaskCompletionSource<AppSetIdInfo> taskCompletionSource)
    {
        super();
        completionSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status, zzc result)
    {
        // A null result is passed on as null. Otherwise its id and scope are copied into a new
        // AppSetIdInfo before completion.
        TaskUtil.setResultOrApiException(status, result != null ? new AppSetIdInfo(result.zzb(), result.zza()) : null, completionSource);
    }
}
