/*
 * Binding base for a channel category header layout that exposes no view fields, only two
 * @Bindable inputs, a title string and a header component, each null until set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.viewmodels.components.ChannelCategoryHeaderComponent;

public abstract class ChannelCategoryHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected ChannelCategoryHeaderComponent headerComponent;

  protected ChannelCategoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
