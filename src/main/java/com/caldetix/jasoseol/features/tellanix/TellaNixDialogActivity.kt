/*
 * Shows its layout as a fixed-width dialog window. After the base setup it sizes the window,
 * clears the window background and binds the injected view model into the layout.
 */
package com.caldetix.jasoseol.features.tellanix

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.WindowManager
import app.databinding.TellaNixBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import javax.inject.Inject

class TellaNixDialogActivity(override val layoutId: Int = R.layout.marketing_agreement) :
    BaseActivity<TellaNixBinding>() {

    /**
     * Read in onCreate, so it must be set before then; reading an unset lateinit throws.
     */
    @Inject
    lateinit var viewModel: TellaNixViewModel

    override val pendingAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fixed-width dialog window with a transparent background
        window.attributes.apply {
            // 328 dp is converted to pixels for the current screen density, while the height
            // follows the content.
            width = DisplayUtils.dpToPx(328)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // The zero inset on every side lets the transparent color cover the whole window.
        window.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(getColor(R.color.transparent)),
                0,
                0,
                0,
                0
            )
        )

        binding.run {
            setVariable(BR.viewModel, viewModel)
            // Applies the view model binding immediately instead of on the next frame.
            executePendingBindings()
        }


    }
}
