/*
 * Gives typed access to an icon and three text views of a list-item layout, and holds one bindable
 * variable, mViewModel. The constructor hands the binding component, root and observed-field count
 * to ViewDataBinding before it stores the four views. This abstract class declares no setter, so
 * writing mViewModel and binding its values is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

public abstract class ChannelItemBinding7 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView subtitleText;

  @NonNull
  public final AnchorTextView dateText;

  @Bindable
  protected ChannelItemViewModel mViewModel;

  protected ChannelItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AnchorTextView titleText, AnchorTextView subtitleText,
      AnchorTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
  }
}
