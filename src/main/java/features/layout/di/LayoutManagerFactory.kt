/*
 * Builds RecyclerView layout managers from plain arguments. Each call returns a new instance, and
 * RecyclerView does not allow one layout manager to be attached to two RecyclerViews at once.
 */
package features.layout.di

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

object LayoutManagerFactory {
  @JvmStatic
  fun createGridLayoutManager(context: Context, spanCount: Int): GridLayoutManager =
    GridLayoutManager(context, spanCount)

  @JvmStatic
  fun createLinearLayoutManager(
    context: Context,
    vertical: Boolean = true,
    reverseLayout: Boolean = false
  ): LinearLayoutManager =
    LinearLayoutManager(
      context,
      if (vertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL,
      reverseLayout
    )
}
