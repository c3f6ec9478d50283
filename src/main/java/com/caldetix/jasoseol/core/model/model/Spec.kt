/*
 * Holds one numbered content entry with its category and content id. It moves through Android
 * Parcels using a hand-written field order.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcel
import android.os.Parcelable

data class Spec(
    val id: Int? = null,
    val category: Int,
    val content: String,
    val contentId: Int,
    val number: Int
) : Parcelable {
    companion object {
        /**
         * EMPTY has no id, zero numbers and empty content.
         */
        val EMPTY = Spec(null, 0, "", 0, 0)

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Spec> = Creator()
    }

    class Creator : Parcelable.Creator<Spec> {
        /**
         * Reads fields in the order writeToParcel writes them, so the two methods must change
         * together.
         */
        override fun createFromParcel(parcel: Parcel): Spec {
            // A leading flag tells whether an id follows
            return Spec(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Spec?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null id writes only a 0 flag; an id of 7 writes 1 then 7. The remaining fields follow in a
     * fixed order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeInt(category)
        dest.writeString(content)
        dest.writeInt(contentId)
        dest.writeInt(number)
    }

    /**
     * Returns 0 to report that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
