/*
 * Abstract data-binding base for a layout with no view references beyond its root; its only
 * bindable variable is a Drawable named icon for layout expressions.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected android.graphics.drawable.Drawable icon;

  protected IconBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
