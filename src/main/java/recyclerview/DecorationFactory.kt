/*
 * Builds RecyclerView item decorations, and every method is @JvmStatic so Java code can call it on
 * the object's class. Most methods only convert arguments and fill defaults before calling a
 * decoration constructor, and the Float overloads truncate margins with toInt. Two different
 * DateHeaderDecoration classes are reachable: createContextDivider builds the one in
 * app.decoration, and createDateHeaderDecoration builds the one in package decoration.
 */
package recyclerview

import android.content.Context
import androidx.databinding.adapters.Converters
import androidx.recyclerview.widget.RecyclerView
import app.decoration.BottomSpaceDecoration
import app.decoration.GridSpacingDecoration
import app.decoration.HorizontalMarginDecoration
import app.decoration.InsetDividerDecoration
import app.decoration.RightSpaceDecoration
import com.caldetix.jasoseol.core.android.dpToPixels
import decoration.DateHeaderDecoration

object DecorationFactory {
  /** The chat room's divider: a day header above the first message of each day. */
  @JvmStatic
  fun createContextDivider(context: Context) = app.decoration.DateHeaderDecoration(context)

  @JvmStatic
  fun createDividerWithMargin(margin: Float) = createDividerWithFloatMargin(margin)

  /**
   * The Float margin is truncated, e.g. 7.9f becomes 7. Last-item exclusion defaults to true,
   * which createDividerWithMargin relies on.
   */
  @JvmStatic
  fun createDividerWithFloatMargin(
    margin: Float,
    shouldExcludeLastItem: Boolean = true
  ) = BottomSpaceDecoration(margin.toInt(), shouldExcludeLastItem)

  /**
   * The 8dp default goes through dpToPixels at each call, not once.
   */
  @JvmStatic
  fun createDividerWithIntMargin(
    margin: Int = 8.dpToPixels(),
    shouldExcludeLastItem: Boolean = true
  ) = BottomSpaceDecoration(margin, shouldExcludeLastItem)

  /**
   * The divider color int becomes a drawable through Converters.convertColorToDrawable; the other
   * arguments pass through unchanged.
   */
  @JvmStatic
  fun createDrawableDivider(
    divider: Int,
    size: Float,
    needStart: Boolean,
    needEnd: Boolean,
    dividerSideMargin: Float?
  ) = InsetDividerDecoration(
    divider = Converters.convertColorToDrawable(divider),
    dividerSize = size,
    needStartDecoration = needStart,
    needEndDecoration = needEnd,
    dividerSideMargin = dividerSideMargin
  )

  @JvmStatic
  fun createPaddingDecoration(
    hasHeader: Boolean,
    spanCount: Int,
    paddingTop: Int,
    paddingBottom: Int,
    paddingSide: Int,
    paddingCenter: Int
  ) = GridSpacingDecoration(hasHeader, spanCount, paddingTop, paddingBottom, paddingSide, paddingCenter)

  /**
   * Truncates the margin to Int before building HorizontalMarginDecoration.
   */
  @JvmStatic
  fun createStartEndMarginDivider(marginStartEnd: Float) = HorizontalMarginDecoration(marginStartEnd.toInt())

  /**
   * Same as createSpacedDivider with its 8dp margin and last-item exclusion defaults.
   */
  @JvmStatic
  fun createDefaultSpacedDivider() = createSpacedDivider()

  @JvmStatic
  fun createSpacedDivider(
    margin: Int = 8.dpToPixels(),
    shouldExcludeLastItem: Boolean = true
  ) = RightSpaceDecoration(margin, shouldExcludeLastItem)

  /** A decoration that adds no offsets and draws nothing. */
  @JvmStatic
  fun createEmptyDecoration(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {}

  /**
   * The 16dp becomes both the divider's side inset and the extra top offset above each header.
   */
  @JvmStatic
  fun createDateHeaderDecoration(context: Context) = DateHeaderDecoration(context, 16.dpToPixels())
}
