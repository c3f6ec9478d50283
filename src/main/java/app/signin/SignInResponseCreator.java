/*
 * Rebuilds a zag from a parcel. The loop runs until dataPosition reaches the end value from
 * SafeParcelReader.I, and the number from SafeParcelReader.u(header) decides where each entry
 * goes. Either zag argument stays null if its field is absent, and a repeated field number
 * overwrites the earlier value.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

/**
 * Creates {@link zag} instances from their safe-parcel form: field 1 is a string list, field 2 a string.
 */
public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.I(parcel);
        ArrayList<String> strings = null;
        String str = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.B(parcel);

            if (SafeParcelReader.u(header) == 1) {
                strings = SafeParcelReader.q(parcel, header);
            } else {
                int tmp = SafeParcelReader.u(header);

                switch (tmp) {
                    case 2:
                        str = SafeParcelReader.o(parcel, header);
                        break;
                    default:
                        // Other field numbers are neither stored nor treated as errors; they go to
                        // SafeParcelReader.H, and the loop continues.
                        SafeParcelReader.H(parcel, header);
                        break;
                }
            }
        }

        SafeParcelReader.t(parcel, end);
        return new zag(strings, str);
    }

    @Override
    public final Object[] newArray(int size) {
        // The slots of the new zag array start out null.
        return new zag[size];
    }
}
