/*
 * Sets RecyclerView item offsets for each child adapter of a ConcatAdapter. For each laid-out view
 * it finds which child adapter holds the item and the item's position inside that adapter, then
 * applies every DecorationSpec whose adapterPosition equals that child index. Gaps between
 * neighbours are split in half across the two items, while first and last items can get separate
 * edge spacing. Specs are read on every offset request, so several specs aimed at the same child
 * let later ones overwrite sides set by earlier ones.
 */
package decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.core.android.DisplayUtils

/**
 * specs is read in order on every getItemOffsets call and is never modified here.
 */
class MarginItemDecoration(
    private val specs: List<DecorationSpec>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The default implementation zeroes outRect, so any side that no spec branch sets stays 0.
        super.getItemOffsets(outRect, view, parent, state)

        val context = parent.context
        val globalPosition = parent.getChildAdapterPosition(view)
        // An item with no adapter position keeps the zero offsets from the super call.
        if (globalPosition == RecyclerView.NO_POSITION) return // 유효하지 않은 포지션

        // Precondition: the RecyclerView's adapter must be a ConcatAdapter; the cast throws
        // otherwise.
        val concatAdapter = parent.adapter as ConcatAdapter

        // Index of the child adapter whose item range contains globalPosition, matched against
        // spec.adapterPosition below.
        val adapterIndex = findAdapterIndex(concatAdapter.adapters, globalPosition)

        // 하위 어댑터 안에서의 아이템 위치
        val adapterWrapper = concatAdapter.findRelativeAdapterPositionIn(
            concatAdapter.adapters[adapterIndex],
            parent.getChildViewHolder(view),
            globalPosition
        )

        specs.forEach { spec ->
            when (spec) {
                is DecorationSpec.VerticalItemDecorationSpec -> {
                    if (spec.adapterPosition == adapterIndex) {
                        // Values go through DisplayUtils.dpToPx and are truncated by toInt. Each
                        // side between items gets cardMargin / 2, so two neighbours add up to the
                        // full gap: cardMargin 16 gives top 8 plus bottom 8, while an odd 15 gives
                        // 7 plus 7 = 14.
                        val cardMargin = DisplayUtils.dpToPx(spec.margin, context).toInt()
                        val firstTopMargin = DisplayUtils.dpToPx(spec.firstTopMargin, context).toInt()
                        val lastBottomMargin = DisplayUtils.dpToPx(spec.lastBottomMargin, context).toInt()

                        // The first branch is tested before the last, so in a child adapter with
                        // one item, position 0 takes the first-item path and lastBottomMargin is
                        // not applied.
                        when (adapterWrapper) {
                            0 -> {
                                // The check uses the raw spec value, so a zero edge margin leaves
                                // top at the 0 set by super.
                                if (spec.firstTopMargin != 0f) {
                                    outRect.top = firstTopMargin
                                }

                                outRect.bottom = cardMargin / 2
                            }

                            // Position itemCount - 1 of this child adapter, not of the whole
                            // ConcatAdapter, is treated as its last item.
                            concatAdapter.adapters[adapterIndex].itemCount - 1 -> {
                                if (spec.lastBottomMargin != 0f) {
                                    outRect.bottom = lastBottomMargin
                                }

                                outRect.top = cardMargin / 2
                            }

                            else -> {
                                outRect.top = cardMargin / 2
                                outRect.bottom = cardMargin / 2
                            }
                        }
                    }
                }

                is DecorationSpec.HorizontalItemDecorationSpec -> {
                    // Same scheme as the vertical spec along the x axis: left and right are halved
                    // between items, and top and bottom are not touched.
                    if (spec.adapterPosition == adapterIndex) {
                        val cardMargin = DisplayUtils.dpToPx(spec.margin, context).toInt()
                        val firstLeftMargin = DisplayUtils.dpToPx(spec.firstLeftMargin, context).toInt()
                        val lastRightMargin = DisplayUtils.dpToPx(spec.lastRightMargin, context).toInt()

                        when (adapterWrapper) {
                            0 -> {
                                if (spec.firstLeftMargin != 0f) {
                                    outRect.left = firstLeftMargin
                                }

                                outRect.right = cardMargin / 2
                            }

                            concatAdapter.adapters[adapterIndex].itemCount - 1 -> {
                                if (spec.lastRightMargin != 0f) {
                                    outRect.right = lastRightMargin
                                }

                                outRect.left = cardMargin / 2
                            }

                            else -> {
                                outRect.left = cardMargin / 2
                                outRect.right = cardMargin / 2
                            }
                        }
                    }
                }

                is DecorationSpec.MarginVerticalItemDecorationSpec -> {
                    // Left and right get the full per-side margin on every item; only top and
                    // bottom are halved between rows, with includeMargin used at the outer edges
                    // when include is set.
                    if (spec.adapterPosition == adapterIndex) {
                        val cardMarginLeft = DisplayUtils.dpToPx(spec.left.margin, context).toInt()
                        val cardMarginTop = DisplayUtils.dpToPx(spec.top.margin, context).toInt()
                        val cardMarginRight = DisplayUtils.dpToPx(spec.right.margin, context).toInt()
                        val cardMarginBottom = DisplayUtils.dpToPx(spec.bottom.margin, context).toInt()

                        val topIncludeMargin = DisplayUtils.dpToPx(spec.top.includeMargin, context).toInt()
                        val bottomIncludeMargin = DisplayUtils.dpToPx(spec.bottom.includeMargin, context).toInt()

                        when (adapterWrapper) {
                            0 -> { // 첫 아이템
                                if (spec.top.include) {
                                    outRect.top = topIncludeMargin
                                }

                                outRect.bottom = cardMarginBottom / 2

                                outRect.left = cardMarginLeft
                                outRect.right = cardMarginRight
                            }

                            concatAdapter.adapters[adapterIndex].itemCount - 1 -> { // 마지막 아이템
                                if (spec.bottom.include) {
                                    outRect.bottom = bottomIncludeMargin
                                }

                                outRect.top = cardMarginTop / 2

                                outRect.left = cardMarginLeft
                                outRect.right = cardMarginRight
                            }

                            else -> { // 중간 아이템
                                outRect.top = cardMarginTop / 2
                                outRect.bottom = cardMarginBottom / 2

                                outRect.left = cardMarginLeft
                                outRect.right = cardMarginRight
                            }
                        }
                    }
                }

                is DecorationSpec.MarginHorizontalItemDecorationSpec -> {
                    // Mirror of the vertical Margin spec: top and bottom are full on every item,
                    // left and right are halved between items, and left.include and right.include
                    // control the outer edges.
                    if (spec.adapterPosition == adapterIndex) {
                        val cardMarginLeft = DisplayUtils.dpToPx(spec.left.margin, context).toInt()
                        val cardMarginTop = DisplayUtils.dpToPx(spec.top.margin, context).toInt()
                        val cardMarginRight = DisplayUtils.dpToPx(spec.right.margin, context).toInt()
                        val cardMarginBottom = DisplayUtils.dpToPx(spec.bottom.margin, context).toInt()

                        val leftIncludeMargin = DisplayUtils.dpToPx(spec.left.includeMargin, context).toInt()
                        val rightIncludeMargin = DisplayUtils.dpToPx(spec.right.includeMargin, context).toInt()

                        when (adapterWrapper) {
                            0 -> { // 첫 아이템
                                if (spec.left.include) {
                                    outRect.left = leftIncludeMargin
                                }

                                // Same value as cardMarginRight halved.
                                outRect.right = DisplayUtils.dpToPx(spec.right.margin, context).toInt() / 2

                                outRect.top = cardMarginTop
                                outRect.bottom = cardMarginBottom
                            }

                            concatAdapter.adapters[adapterIndex].itemCount - 1 -> { // 마지막 아이템
                                if (spec.right.include) {
                                    outRect.right = rightIncludeMargin
                                }

                                outRect.left = DisplayUtils.dpToPx(spec.left.margin, context).toInt() / 2

                                outRect.top = cardMarginTop
                                outRect.bottom = cardMarginBottom
                            }

                            else -> { // 중간 아이템
                                outRect.left = cardMarginLeft / 2
                                outRect.right = cardMarginRight / 2

                                outRect.top = cardMarginTop
                                outRect.bottom = cardMarginBottom
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the child adapters, keeping a running start offset. With item counts 3, 5, 2, position
     * 4 falls in [3, 8) and gives index 1; a position past the total returns -1.
     */
    private fun findAdapterIndex(
        adapters: List<RecyclerView.Adapter<*>>,
        position: Int
    ): Int {
        var currentStart = 0
        adapters.forEachIndexed { index, adapter ->
            val currentEnd = currentStart + adapter.itemCount
            if (position in currentStart until currentEnd) {
                // forEachIndexed is inline, so this return leaves findAdapterIndex itself.
                return index
            }

            currentStart = currentEnd
        }

        return -1
    }
}
