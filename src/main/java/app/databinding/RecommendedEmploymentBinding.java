/*
 * Binding base for a recommended employment section holding one RecyclerView, a @Bindable row
 * adapter and a @Bindable count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.adapter.SectionRecommendedEmploymentRowListAdapter;

public abstract class RecommendedEmploymentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  @Bindable
  protected SectionRecommendedEmploymentRowListAdapter rowAdapter;

  /**
   * Boxed Integer rather than int, so it is null until bound; any expression unboxing it has to
   * allow for that.
   */
  @Bindable
  protected Integer count;

  protected RecommendedEmploymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
