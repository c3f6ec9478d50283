/*
 * Binds a short list of recommended employments and reports ad exposures for them. Each bind gives
 * the holder a RecommendedEmploymentItem and a full-size flag based on the list length. While the
 * adapter is attached, a scroll listener pushes (position, advertise id) pairs for fully visible
 * items into a relay. The relay's subscription is created in init and disposed in onDestroy, and
 * it logs each distinct pair once.
 */
package com.caldetix.jasoseol.core.ui.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import com.jakewharton.rxrelay3.PublishRelay
import app.list.adapters.RecommendedEmploymentHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.RecommendedEmploymentItem

class SectionRecommendedEmploymentRowListAdapter(
    data: ObservableList<RecommendedEmploymentReceiver>,
    private val viewModelProvider: Provider<RecommendedEmploymentItem>,
) : BaseListAdapter<RecommendedEmploymentReceiver>(data) {
    /**
     * distinct() downstream drops any pair already seen in this adapter's lifetime, so scrolling
     * back to an item does not log it again.
     */
    private val impressionRelay: PublishRelay<Pair<Int, Int>> = PublishRelay.create<Pair<Int, Int>>()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Kept so that onDetachedFromRecyclerView can remove the exact listener it added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    companion object {}

    init {
        disposables += this.impressionRelay.distinct()
            .subscribe { (position, advertiseId) ->
                CaldetixApplication.getInstance().analyticsManager.analyticsLogs(
                    AnalyticsLogTypeNumber.AND_EXPOSURE,
                    advertiseId,
                    AnalyticsLogName.getOrNull(AnalyticsLogName.APP_MAIN_RECOMMEND, position.toString())
                )
            }
    }

    private fun getReceiverOrNull(index: Int): RecommendedEmploymentReceiver? = data.getOrNull(index)

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecommendedEmploymentHolder {
        return RecommendedEmploymentHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        fun isVisible(): Boolean {
            // Full size applies to every list length except exactly four: three items bind with
            // isFullSize true, four with false.
            return data.size != 4
        }

        (holder as RecommendedEmploymentHolder).bind(
            isFullSize = isVisible(),
            position = position,
            item = data[position],
            viewModel = viewModelProvider.get(),
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any index inside the list maps to type 1. An index outside it throws, and the scroll
        // listener's catch absorbs that.
        return getReceiverOrNull(position)?.let {
            1
        } ?: throw IllegalStateException("Not supported ViewType")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // After disposal the relay still accepts pairs, but nothing logs them.
        disposables.dispose()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Reports the advertised items in view once the user starts dragging the list.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the start of a user drag triggers reporting; settling and idle states are
                // ignored.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING)
                    return

                try {
                    recyclerView.layoutManager?.run {
                        if (this !is LinearLayoutManager) return

                        // Both calls return -1 when no item is fully visible, and the check also
                        // skips a range where from is greater than to.
                        val from = findFirstCompletelyVisibleItemPosition(); val to = findLastCompletelyVisibleItemPosition()
                        if (from == -1 || to == -1 || from > to)
                            return

                        for (i in from..to) {
                            if (getItemViewType(i) != 1)
                                continue

                            // Items with no advertise or no id are skipped.
                            getReceiverOrNull(i)?.advertise?.id?.run {
                                impressionRelay.accept(i to this)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.also { recyclerView.addOnScrollListener(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removes the listener added on attach so it no longer fires for that RecyclerView.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
