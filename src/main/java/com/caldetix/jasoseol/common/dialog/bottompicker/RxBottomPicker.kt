/*
 * Opens a BottomPicker for a list of strings and returns the chosen item as an Observable. pick
 * stores the list under "VALUE_LIST", which BottomPicker reads in onViewCreated. show creates a
 * new picker for each subscription, passes it this Bundle and shows it. The disposer is empty, so
 * disposing the subscription leaves the sheet open.
 */
package com.caldetix.jasoseol.common.dialog.bottompicker

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

class RxBottomPicker private constructor(
    private val activity: FragmentActivity
) {
    private val bottomPicker: BottomPicker by lazy { BottomPicker.create() }
    private val arguments = Bundle()



    fun show(): Observable<String> {
        return Observable.using(
            {
                BottomPicker.create().also {
                    // Every picker created by this instance shares this same Bundle.
                    it.arguments = arguments
                    it.show(
                        activity.supportFragmentManager.beginTransaction(),
                        "RxBottomPicker"
                    )
                }
            },
            { dialog -> dialog.observeSelection() },
            {}
        )
    }
    companion object {
        fun pick(activity: FragmentActivity, dataList : ArrayList<String>) : Observable<String> {
            return RxBottomPicker(activity).also {
                it.arguments.putStringArrayList(
                    "VALUE_LIST",
                    dataList
                )

            }.show()
        }
    }
}
