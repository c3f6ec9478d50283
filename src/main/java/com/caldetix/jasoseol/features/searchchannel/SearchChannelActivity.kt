/*
 * Hosts a channel search screen that swaps a search fragment and a more-channels list inside one
 * container, driven by fragment-type events from the injected view model. Each switch is a
 * back-stack replace, and back handling either finishes, pops back to search while restoring the
 * searched query, or defers to the default behaviour. Across recreation it saves the fragment
 * type, the query or selected topic, and the added fragment references. On restore it replays the
 * switch and reruns the search. onCreate attaches the search fragment only on first creation, and
 * observation starts right after.
 */
package com.caldetix.jasoseol.features.searchchannel

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.hideKeyboard
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragment
import com.caldetix.jasoseol.features.searchchannel.morechannel.SearchChannelsFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.databinding.SearchChannelBinding4
import javax.inject.Inject
import kotlinx.coroutines.launch

class SearchChannelActivity(
    @LayoutRes override val layoutId: Int = R.layout.activity_search_channel
    ) : BaseActivity<SearchChannelBinding4>(), HasAndroidInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: SearchChannelActivityViewModel

    /**
     * Cached so repeated events reuse one instance per type; onRestoreInstanceState reassigns both
     * from the saved bundle.
     */
    private var searchFragment: SearchChannelFragment? = null
    private var moreChannelsFragment: SearchChannelsFragment? = null

    /** 백 스택을 되돌리고 searchedQuery 기반으로 query 복원 + SEARCH 프래그먼트로 전환. onBackPressed 에서도 사용. */
    private fun resetToSearch() {
        // The pop runs synchronously, so the search fragment is back in the container before query
        // and type are changed.
        supportFragmentManager.popBackStackImmediate()
        // Copies the last searched value back into the editable query.
        viewModel.query = viewModel.searchedQuery
        viewModel.currentFragmentType = SearchChannelFragmentType.SEARCH
    }

    private fun getOrCreateSearchFragment(): SearchChannelFragment =
        searchFragment ?: SearchChannelFragment().also { searchFragment = it }

    private fun getOrCreateMoreChannelsFragment(): SearchChannelsFragment =
        moreChannelsFragment ?: SearchChannelsFragment().also { moreChannelsFragment = it }

    private fun observeViewModel() {
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.replaceFragmentEventFlow.collectFlow { event ->
                when (event) {
                    SearchChannelFragmentType.SEARCH -> {
                        // Each event maps to a replace, so emitting SEARCH twice commits the same
                        // cached fragment again.
                        commitFragment(getOrCreateSearchFragment(), "SearchChannelFragment")
                    }

                    SearchChannelFragmentType.MORE_CHANNELS -> {
                        commitFragment(getOrCreateMoreChannelsFragment(), "SearchChannelsFragment")
                    }
                }
            }
        }
    }

    private fun commitFragment(fragment: Fragment, tag: String) {
        // The keyboard is hidden only when moving to the more-channels list, matched by tag
        // string.
        if (tag == "SearchChannelsFragment") {
            hideKeyboard(this@SearchChannelActivity)
        }
        // Every commit adds one back-stack entry, including the initial one from onCreate;
        // onBackPressed depends on that count.
        supportFragmentManager.beginTransaction().replace(
            R.id.searchChannelFragmentContainer,
            fragment,
            tag
        ).addToBackStack(null).commit()
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    // SEARCH 프래그먼트로 복귀한 뒤 검색창 포커스를 요청한다.
    fun requestSearchFocus() {
        resetToSearch()
        viewModel.requestFocus = true
    }

    fun navigateBack() {
        finishActivity(false, null)
    }

    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        // Example: the initial commit gives 1, so back finishes. After switching to more channels
        // the count is 2, and resetToSearch pops it back to 1.
        val isMoreChannelsRestored = backStackCount > 1
        if (backStackCount == 1) {
            finish()
        } else if (isMoreChannelsRestored) {
            resetToSearch()
        } else {
            // Reached only when the back stack is empty.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.activity, this@SearchChannelActivity)
        binding.executePendingBindings()
        // 최초 생성 시에만 SearchChannelFragment 를 container 에 부착한다.
        if (savedInstanceState == null) {
            commitFragment(getOrCreateSearchFragment(), "SearchChannelFragment")
        }
        observeViewModel()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // A missing key yields an empty string, which skips the query branch below.
        val savedQuery = savedInstanceState.getString("elementKeyword") ?: ""
        val savedTopic = savedInstanceState.let {
            // API 33 and above use the typed getter. Older versions use the deprecated one with a
            // safe cast, giving null if absent or of another type.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("elementTopic", CheckableChannelTopic::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("elementTopic") as? CheckableChannelTopic
            }
        }
        val fragmentType = savedInstanceState.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "elementCurrentFragmentType",
                    SearchChannelFragmentType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("elementCurrentFragmentType") as? SearchChannelFragmentType
            }
        }

        // The type is present only if more-channels was showing when saved, so SEARCH is never
        // replayed.
        fragmentType?.let { viewModel.replaceFragment(it) }

        // A query wins over a topic, matching the save order, so only one search runs.
        if (savedQuery.isNotEmpty()) {
            viewModel.query = savedQuery
            viewModel.search()
        } else if (savedTopic != null) {
            viewModel.selectedTopic = savedTopic
            viewModel.search(savedTopic)
            viewModel.changeTopicLayoutVisibility(true)
        }

        // 프래그먼트 참조 복원
        searchFragment = supportFragmentManager
            .getFragment(savedInstanceState, "SearchChannelFragment") as? SearchChannelFragment
        moreChannelsFragment = supportFragmentManager
            .getFragment(savedInstanceState, "SearchChannelsFragment") as? SearchChannelsFragment
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // SEARCH is not stored because onCreate already restores that state by default.
        if (viewModel.currentFragmentType == SearchChannelFragmentType.MORE_CHANNELS) {
            outState.putSerializable(
                "elementCurrentFragmentType",
                viewModel.currentFragmentType
            )
        }
        // The topic is saved only when the query is empty and the topic differs from EMPTY.
        if (viewModel.query.isNotEmpty()) {
            outState.putString("elementKeyword", viewModel.query)
        } else if (viewModel.selectedTopic != CheckableChannelTopic.EMPTY) {
            outState.putParcelable("elementTopic", viewModel.selectedTopic)
        }

        // 프래그먼트 상태 저장
        if (viewModel.query.isNotEmpty()) {
            outState.putString("elementKeyword", viewModel.query)
        }
        // getOrCreate may build a fresh, unattached instance. The isAdded check stores only
        // fragments currently in the manager.
        val sf = getOrCreateSearchFragment()
        if (sf.isAdded) supportFragmentManager.putFragment(outState, "SearchChannelFragment", sf)
        val mcf = getOrCreateMoreChannelsFragment()
        if (mcf.isAdded) supportFragmentManager.putFragment(outState, "SearchChannelsFragment", mcf)
    }

    companion object
}
