package app.appset.ipc;

import android.os.IInterface;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public interface AppSetIdCallback extends IInterface
{
    /**
     * The result may be null; AppSetIdResultCallback checks for that.
     */
    void onResult(Status status, zzc resule);
}
