/*
 * Parcelable model whose hand-written constructor and writeToParcel must mirror each other field
 * by field. The nullable id and advertise are each preceded by an int flag, 0 for null and 1 for
 * present. The date and mivaVio fields rely on Parcel's own null handling instead.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RecommendedEmploymentReceiver(
    val id: Long?,
    val date: String? = null,
    val mivaVio: MivaVio? = null,
    val advertise: AdvertiseReceiver? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        date = parcel.readString(),
        mivaVio = parcel.readParcelable(RecommendedEmploymentReceiver::class.java.classLoader),
        advertise = parcel.readInt().let { if (it == 0) null else parcelableCreator<AdvertiseReceiver>().createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(date)
        parcel.writeParcelable(mivaVio, flags)
        // advertise is written inline rather than through writeParcelable, so the constructor must
        // read it with AdvertiseReceiver's creator.
        if (advertise == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            advertise.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android can find it when unparcelling single instances or arrays.
     */
    companion object CREATOR : Parcelable.Creator<RecommendedEmploymentReceiver> {
        override fun createFromParcel(parcel: Parcel): RecommendedEmploymentReceiver {
            return RecommendedEmploymentReceiver(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedEmploymentReceiver?> {
            return arrayOfNulls(size)
        }
    }
}
