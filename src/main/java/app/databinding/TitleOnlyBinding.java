/*
 * Binding base for a layout whose one referenced view is a title text; it declares no bindable
 * variables and only stores that view after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class TitleOnlyBinding extends ViewDataBinding {
  public final AnchorTextView titleText;

  protected TitleOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
