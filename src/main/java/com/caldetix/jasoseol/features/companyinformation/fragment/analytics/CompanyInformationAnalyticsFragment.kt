/*
 * Shows a company group's analytics page in an embedded web view. newInstance stores the caller's
 * bundle as arguments, and onCreate reads companyGroupId from them. onViewCreated then builds the
 * page URL from that id and loads it, so the id has to be read before the view is created. The web
 * view is paused and resumed with the fragment and torn down when its view is destroyed.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.analytics

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.databinding.NestedWebViewBinding
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(HiltBaseFragment::class)
class CompanyInformationAnalyticsFragment(override val layoutId: Int = R.layout.nested_web_view) : Hilt_CompanyInformationAnalyticsFragment<NestedWebViewBinding>() {

    /**
     * Stays -1 if the arguments are null or lack the key, and -1 then goes into the URL path.
     */
    private var companyGroupId = -1

    private fun buildAnalyticsUrl(): String {
        // Appends path segments to the base web URL, so for id 42 the result ends in
        // /webview/companies/42/analytics.
        return Uri.parse(WebUrlProvider.getWebUrl()).buildUpon()
            .appendPath("webview")
            .appendPath("companies")
            .appendPath(companyGroupId.toString())
            .appendPath("analytics")
            .build()
            .toString()
    }

    companion object {
        fun newInstance(bundle: Bundle?): CompanyInformationAnalyticsFragment {
            val fragment = CompanyInformationAnalyticsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        companyGroupId = arguments?.getInt("companyGroupId", -1) ?: -1
    }

    override fun onDestroyView() {
        binding.mWebView.apply {
            stopLoading()
            clearCache(true)
            clearHistory()
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.onPause()
        binding.mWebView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        logScreenView(Screen.COMPANY_INFORMATION_ANALYTICS)
        binding.mWebView.onResume()
        binding.mWebView.resumeTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mWebView.loadUrl(buildAnalyticsUrl())
    }
}
