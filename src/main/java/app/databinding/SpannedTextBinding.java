/*
 * Exposes a divider view and holds the text to show as a mutable SpannableStringBuilder in mText.
 * The constructor forwards to ViewDataBinding and then stores the divider.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannedTextBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @Bindable
  protected SpannableStringBuilder mText;

  protected SpannedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }
}
