/*
 * Hosts the company search screen. It reads mode and userDirectInput from its bundle and binds the
 * injected view model to the layout.
 */
package com.caldetix.jasoseol.features.searchcompany

import android.os.Bundle
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.SearchCompanyBinding
import javax.inject.Inject

class SearchCompanyActivity(
    override val layoutId: Int = 2131558462
) : BaseActivity<SearchCompanyBinding>() {
    var mode by bundle<String?>("mode", null)
    private var userInput by bundle("userDirectInput", true)
    @Inject
    lateinit var viewModel: SearchCompanyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // executePendingBindings applies the view model to the views right away instead of at the
        // next frame.
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }
}
