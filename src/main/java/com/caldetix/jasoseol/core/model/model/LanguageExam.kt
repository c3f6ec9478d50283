/*
 * Holds one language exam record and makes it Parcelable by hand so it can be passed through a
 * Parcel. writeToParcel and Creator.createFromParcel must use the same field order: name,
 * language, hasScore as an int, grades as a string list, then acquisitionDate.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcel
import android.os.Parcelable

data class LanguageExam(
    val name: String,
    val language: String,
    val hasScore: Boolean,
    val grades: List<String>,     // 어학점수
    val acquisitionDate: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageExam> = Creator()

        /**
         * A blank placeholder with empty strings, no score and no grades.
         */
        val EMPTY = LanguageExam("", "", false, listOf(), "")
    }

    class Creator : Parcelable.Creator<LanguageExam> {
        override fun createFromParcel(parcel: Parcel): LanguageExam {
            // Each !! throws if a null is read back.
            return LanguageExam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LanguageExam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(language)
        // hasScore is written as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (hasScore) 1 else 0)
        dest.writeStringList(grades)
        dest.writeString(acquisitionDate)
    }
}
