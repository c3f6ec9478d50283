package app.appset.ipc;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.appset.zzf;

public interface AppSetIdCallback extends zzf
{
    /**
     * The result may be null; AppSetIdResultCallback checks for that.
     */
    void onResult(Status status, zzc result);

    /**
     * The library's service proxy takes its own callback type; its result method leads here.
     */
    @Override
    default void zzb(Status status, zzc result)
    {
        onResult(status, result);
    }
}
