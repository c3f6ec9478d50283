/*
 * Carries swipe-screen data between screens through a Parcel. FitRecruit writes the selected page,
 * then the item count, then each item, and its CREATOR reads them back in that same order, so both
 * sides must change together.
 */
package com.caldetix.jasoseol.core.ui.common

import android.os.Parcel
import android.os.Parcelable
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployment

/**
 * 스와이프 화면 간 데이터 전달용 sealed model.
 */
sealed class SwipeDataType(
    selectedPage: Int,
) : Parcelable {

    data class FitRecruit(
        val selectedPage: Int,
        val list: List<SectionRecommendedEmployment>
    ) : SwipeDataType(selectedPage) {

        override fun describeContents(): Int = 0

        /**
         * Example: page 2 with 3 items writes int 2, int 3, then three parcelables. The count
         * tells the reader how many items to read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(selectedPage)
            dest.writeInt(list.size)

            list.forEach { item ->
                dest.writeParcelable(item, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FitRecruit> =
                object : Parcelable.Creator<FitRecruit> {
                    override fun createFromParcel(source: Parcel): FitRecruit {
                        val selectedPage = source.readInt()
                        val size = source.readInt()
                        val list = ArrayList<SectionRecommendedEmployment>(size).apply {
                            repeat(size) {
                                // Items are read with FitRecruit's class loader, and a null item
                                // makes !! throw.
                                add(source.readParcelable(FitRecruit::class.java.classLoader)!!)
                            }
                        }
                        return FitRecruit(
                            selectedPage = selectedPage,
                            list = list,
                        )
                    }

                    override fun newArray(size: Int): Array<FitRecruit?> {
                        return arrayOfNulls<FitRecruit?>(size)
                    }
                }
        }
    }
}
