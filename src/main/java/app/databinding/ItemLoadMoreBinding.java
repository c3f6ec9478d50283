package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_load_more, the paging row at either end of a list: its spinner shows while
 * {@code hasNextPage} is set.
 */
public abstract class ItemLoadMoreBinding extends ViewDataBinding {
  public final ProgressBar progress;

  @Nullable
  protected ObservableBoolean mHasNextPage;

  protected ItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  public abstract void setHasNextPage(@Nullable ObservableBoolean hasNextPage);

  @Nullable
  public ObservableBoolean getHasNextPage() {
    return mHasNextPage;
  }
}
