/*
 * Hosts the academic-info search screen: it reads an optional "mode" string from its launch
 * bundle, hands it to the injected view model and binds that model to the layout.
 */
package com.caldetix.jasoseol.features.searchacademicinfo

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import javax.inject.Inject
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.PrivoNexInfoBinding

class PrivoNexInfoActivity : BaseActivity<PrivoNexInfoBinding>() {

    @get:LayoutRes
    override val layoutId: Int = R.layout.search_academic_info

    @Inject
    lateinit var viewModel: PrivoNexInfoViewModel

    var mode: String? by bundle("mode", null as String?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null mode leaves the hint empty and fetches no list.
        viewModel.setMode(mode)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }
}
