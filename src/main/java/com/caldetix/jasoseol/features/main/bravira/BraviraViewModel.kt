/*
 * Holds the bindable alpha and progress flags for the WebView screen, plus the snapshot bitmap and
 * the state bundle that the fragment reuses after its view is rebuilt.
 */
package com.caldetix.jasoseol.features.main.bravira

import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.ui.base.BaseViewModel

class BraviraViewModel : BaseViewModel() {

    @get:Bindable var webViewAlpha          by bind(0F)
    @get:Bindable var imageViewCacheAlpha   by bind(0F)
    @get:Bindable var progressVisibility    by bind(false)

    var webViewBitmap                       : Bitmap ?                  = null
    val webViewState                        : Bundle                    = Bundle()

}
