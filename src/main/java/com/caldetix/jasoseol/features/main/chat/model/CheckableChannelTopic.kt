/*
 * A chip filter value for a channel topic that always starts unchecked. It can be written to a
 * Parcel and read back, with the id written first and the name second.
 */
package com.caldetix.jasoseol.features.main.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.caldetix.jasoseol.core.model.model.ChannelTopic
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue

data class CheckableChannelTopic(val id : Int, val name : String) : ChipFilterValue(false, name), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckableChannelTopic> {
            // This reads the fields in the same order that writeToParcel writes them, id first and
            // then name. A null name throws here.
            override fun createFromParcel(parcel: Parcel)= CheckableChannelTopic(parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CheckableChannelTopic?>(size)
        }
        /**
         * A shared placeholder instance with id 0.
         */
        val EMPTY = CheckableChannelTopic(0, "")
        /**
         * Copies only the id and name from a ChannelTopic. The new chip starts unchecked.
         */
        fun toChipModel(receiver : ChannelTopic) = CheckableChannelTopic(receiver.id, receiver.name)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
        }
    }

    override fun describeContents() = 0

}
