package com.caldetix.jasoseol.features.moreswipeablecontents

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.databinding.MoreSwipeableContentsBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.core.ui.common.SwipeDataType
import com.caldetix.jasoseol.features.moreswipeablecontents.adapter.SwipeListAdapter
import extras.IntentExtra
import javax.inject.Inject

/**
 * The "see more" screen of the home's swipeable sections: one page per section, with its title as
 * a tab, opened on the page that was selected on the home screen.
 */
class MoreSwipeableContentsActivity(
    override val layoutId: Int = R.layout.more_swipeable_contents
) : BaseActivity<MoreSwipeableContentsBinding>() {

    @Inject
    lateinit var viewModel: MoreSwipeableContentsViewModel

    @Inject
    lateinit var listAdapter: SwipeListAdapter

    private val swipeDataType: SwipeDataType? by IntentExtra.create(this, "swipeDataType", null)

    /**
     * The first onPageSelected comes from opening on the selected page, which is no swipe.
     */
    private var skipPageChange = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (val data = swipeDataType) {
            is SwipeDataType.FitRecruit -> showFitRecruit(data)
            null -> {
                finishActivity()
                return
            }
        }

        binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (skipPageChange) {
                    skipPageChange = false
                    return
                }
                viewModel.swipeLogEvent()
            }
        })

        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenViewLogEvent(Screen.MORE_CONTENT_RECOMMEND_RECRUITMENT)
    }

    private fun showFitRecruit(data: SwipeDataType.FitRecruit) {
        // The pager needs its adapter before the tabs are bound to it.
        binding.contentPager.adapter = listAdapter
        listAdapter.data.replaceAllObservable(data.list)
        viewModel.setTabs(data.list.mapNotNull { it.key })
        binding.contentPager.setCurrentItem(data.selectedPage, false)
    }
}
