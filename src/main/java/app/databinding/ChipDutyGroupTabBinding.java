package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Binding of chip_duty_group_tab, a tab of the popular-channels pager. The tab mediator writes its text; it has no bindable variables.
 */
public abstract class ChipDutyGroupTabBinding extends ViewDataBinding {
  public final AnchorTextView tabItemTextView;

  protected ChipDutyGroupTabBinding(Object _bindingComponent, View _root, int _localFieldCount, AnchorTextView tabItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItemTextView = tabItemTextView;
  }
}
