/*
 * Describes spacing rules for MarginItemDecoration; each variant names, through adapterPosition,
 * the index of a child adapter in a ConcatAdapter rather than an item position. The first two
 * variants use one shared gap plus first and last edge values, while the Margin variants give each
 * side its own Margin.
 */
package decoration2

sealed class DecorationSpec {
    data class VerticalItemDecorationSpec(
        val adapterPosition: Int,
        val margin: Float = 0f,
        val firstTopMargin: Float = 0f,
        val lastBottomMargin: Float = 0f
    ) : DecorationSpec()

    data class HorizontalItemDecorationSpec(
        val adapterPosition: Int = 0,
        val margin: Float = 0f,
        val firstLeftMargin: Float = 0f,
        val lastRightMargin: Float = 0f
    ) : DecorationSpec()

    data class MarginVerticalItemDecorationSpec(
        val adapterPosition: Int,
        val left: Margin = Margin(),
        val top: Margin = Margin(),
        val right: Margin = Margin(),
        val bottom: Margin = Margin()
    ) : DecorationSpec()

    data class MarginHorizontalItemDecorationSpec(
        val adapterPosition: Int = 0,
        val left: Margin = Margin(),
        val top: Margin = Margin(),
        val right: Margin = Margin(),
        val bottom: Margin = Margin()
    ) : DecorationSpec()
}
