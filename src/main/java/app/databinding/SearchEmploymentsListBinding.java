/*
 * Abstract binding that holds a single AnchorTextView as a final field. It declares two bindable
 * variables for a subclass to set: a ProceedingRecruitListViewModel and a
 * SearchEmploymentsListAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.ProceedingRecruitListViewModel;
import com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.adapter.SearchEmploymentsListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchEmploymentsListBinding extends ViewDataBinding {
  public final AnchorTextView emptyText;

  @Bindable
  protected ProceedingRecruitListViewModel mViewModel;

  @Bindable
  protected SearchEmploymentsListAdapter mListAdapter;

  protected SearchEmploymentsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnchorTextView emptyText) {
    // Only the text view is passed in here; both variables stay null until they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }
}
