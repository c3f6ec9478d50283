/*
 * Shows a searchable certificate list and returns the chosen certificate to the calling screen.
 * onCreate binds the injected view model and the adapter into the layout, then observeViewModel
 * starts three child coroutines in lifecycleScope: list updates into the adapter, filtering on
 * typed text, and closing on the view model's signal. A click sets RESULT_OK with the item under
 * "CERTIFICATE" and finishes.
 */
package com.caldetix.jasoseol.features.searchcertificate

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.databinding.SearchCertificateBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.Certificate
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter

class SearchCertificateActivity(
    override val layoutId: Int = R.layout.search_certificate
) : BaseActivity<SearchCertificateBinding>() {

    @Inject
    lateinit var viewModel: SearchCertificateViewModel

    private val onItemClick: (Certificate) -> Unit = { clickedItem ->
        setResult(
            RESULT_OK,
            Intent().putExtra("CERTIFICATE", clickedItem)
        )
        finish()
    }
    /**
     * Lazy, so the adapter is built on first use in onCreate.
     */
    private val adapter by lazy { SearchCertificateListAdapter(onItemClick = onItemClick) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            setVariable(BR.viewModel, this@SearchCertificateActivity.viewModel)
            setVariable(BR.listAdapter, this@SearchCertificateActivity.adapter)
            // Applies both variables now instead of on the next frame.
            executePendingBindings()
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            launch {
                viewModel.certificateFlow
                    .filter { it.isNotEmpty() }
                    .collectFlow { certificates ->
                        adapter.data.replaceAllObservable(certificates)
                    }
            }
            launch {
                viewModel.textChangedFlow
                    .debounce(500L)
                    .collectFlow { keyword ->
                        adapter.filter.filter(keyword)
                    }
            }
            launch {
                viewModel.closeFlow
                    .collectFlow { finish() }
            }
        }
    }

    companion object
}
