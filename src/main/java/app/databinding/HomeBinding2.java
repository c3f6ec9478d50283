/*
 * Holds a home screen's views, which are a nested app bar binding, a content layout, a
 * RecyclerView and a SwipeRefreshLayout. It also holds bindable variables for the home view model,
 * the list adapter and a refreshing flag.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.main.home.HomeViewModel;
import com.caldetix.jasoseol.features.main.home.adapter.HomeListAdapter;

/**
 * appBarBinding is typed as HomeBinding, the base that HomeAppBarBindingImpl extends, so the app
 * bar keeps its own binding object beside this one.
 */
public abstract class HomeBinding2 extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final HomeBinding appBarBinding;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  // variables
  @Bindable
  protected HomeViewModel mHomeViewModel;
  @Bindable
  protected HomeListAdapter mListAdapter;
  /**
   * mIsRefreshing is a boxed Boolean and may be null until it is set.
   */
  @Bindable
  protected java.lang.Boolean mIsRefreshing;

  protected HomeBinding2(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
      , HomeBinding appBarBinding
      , androidx.constraintlayout.widget.ConstraintLayout contentLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      ) {
    super(bindingComponent, root_, localFieldCount);
    this.appBarBinding = appBarBinding;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
