/*
 * Holds a single LinearLayout root view and no bindable variables. The constructor stores it and
 * passes the root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LinearContainerBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected LinearContainerBinding2(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
      , LinearLayout rootLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.rootLayout = rootLayout;
  }

}
