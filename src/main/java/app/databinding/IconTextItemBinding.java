/*
 * Abstract data-binding holder for a row made of a ConstraintLayout, an icon image view and a
 * title AnchorTextView, bound to one ClosedCompanyItemViewModel. The constructor stores the three
 * views, and the root and observed-field count pass to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.garmeren.listitem.ClosedCompanyItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class IconTextItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final AnchorTextView titleView;

  /**
   * Only subclasses can assign item, since it is protected and no setter is declared here.
   */
  @Bindable
  protected ClosedCompanyItemViewModel item;

  protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconView, AnchorTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
