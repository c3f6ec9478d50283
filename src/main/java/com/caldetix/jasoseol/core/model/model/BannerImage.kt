/*
 * Parcelable banner image model that holds an id, area number and URLs, derives a title string
 * from the area and position, and is rebuilt from a Parcel through its Creator.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcel
import android.os.Parcelable

open class BannerImage(
    val id:Int,
    val areaNumber: Int,
    val imageUrl: String,
    val linkUrl: String?,
    val tag: String?,
) : Parcelable {

    var isEventSend:Boolean = false
    var obleRiaPayload: Any? = null
    // title 뒤에 붙는 포지션. 기본값 -1
    var ggPosition:Int = -1

    // areaNumber: 8 메인 팝업, 9 메인 슬라이드, 24 라인 배너
    val title: String
        get() = when (areaNumber) {
            // For example, area 8 with ggPosition 2 yields APP_MAIN_POPUP_2, while an unset
            // position gives the suffix -1.
            8 -> "APP_MAIN_POPUP_${ggPosition}"
            9 -> "APP_MAIN_SLIDE_${ggPosition}"
            24 -> "APP_linebanner"
            else-> "APP_MAIN_SLIDE_DEFAULT"
        }

    /**
     * Writes only the five constructor values, in the order Creator reads them, so isEventSend,
     * obleRiaPayload and ggPosition return to their defaults after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(areaNumber)
        parcel.writeString(imageUrl)
        parcel.writeString(linkUrl)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BannerImage> {
        /**
         * imageUrl is forced non-null with !!, so a null string here throws.
         */
        override fun createFromParcel(parcel: Parcel): BannerImage {
            return BannerImage(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BannerImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerImage> = Creator()

        val EMPTY = BannerImage(0, 0, "", "", "")
    }
}
