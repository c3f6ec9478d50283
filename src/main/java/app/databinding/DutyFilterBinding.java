/*
 * Abstract binding for a duty filter row that keeps an icon and two text views as final fields. It
 * declares four bindable variables for a subclass to set: the item index, a list of DutyNode
 * entries, the DutyGroup and a DutyChipViewModel stored as the group listener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.DutyChipViewModel;

import com.caldetix.jasoseol.core.model.model.filter.DutyGroup;
import com.caldetix.jasoseol.core.model.model.filter.DutyNode;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import java.util.List;

public abstract class DutyFilterBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final AnchorTextView titleText;

  public final AnchorTextView subtitleText;

  /**
   * Boxed Integer, so it is null rather than 0 until a subclass sets it.
   */
  @Bindable
  protected Integer mItemIndex;

  @Bindable
  protected List<DutyNode> mDutyNodes;

  @Bindable
  protected DutyGroup mDutyGroup;

  @Bindable
  protected DutyChipViewModel mGroupListener;

  protected DutyFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AnchorTextView titleText, AnchorTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
