/*
 * Holds the views of a list screen and two bindable slots, a view model and an adapter. The views
 * are a recycler list, a toolbar, and text views for the count and the empty state. The slots are
 * protected, so only subclasses or this package can write them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListViewModel;
import com.caldetix.jasoseol.features.alarm.recruitlist.adapter.AlarmRecruitListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class AlarmRecruitListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AnchorTextView emptyText;

  @NonNull
  public final AnchorTextView countText;

  @Bindable
  protected AlarmRecruitListViewModel viewModel;

  @Bindable
  protected AlarmRecruitListAdapter adapter;

  /**
   * The two AnchorTextView parameters share a type. Passing emptyText and countText in swapped
   * order still compiles, but each field then holds the other's view.
   */
  protected AlarmRecruitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar, AnchorTextView emptyText,
      AnchorTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.countText = countText;
  }
}
