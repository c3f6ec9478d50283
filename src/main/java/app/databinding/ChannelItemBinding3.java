/*
 * Abstract binding for a channel list row that holds two layouts, three plain views, three images
 * and six text views. It also exposes the row's channel, a selected channel and a highlighted
 * channel as separate bindable variables, along with a click handler. The constructor passes the
 * component, root and observed-field count to ViewDataBinding, then stores each view. The bindable
 * fields start null for a subclass to fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ChannelItemBinding3 extends ViewDataBinding {
  public final AnchorTextView actionText;

  public final ConstraintLayout containerLayout;

  public final AnchorTextView codeText;

  public final AppCompatImageView iconView;

  public final AppCompatImageView checkIcon;

  public final View bottomDivider;

  public final View topDivider;

  @Bindable
  protected Channel channel;

  @Bindable
  protected Channel selectedChannel;

  @Bindable
  protected Channel highlightedChannel;

  public final AppCompatImageView arrowIcon;

  public final ConstraintLayout itemLayout;

  public final AnchorTextView descriptionText;

  public final AnchorTextView nameText;

  public final View highlightView;

  public final AnchorTextView subtitleText;

  public final AnchorTextView statusText;

  /**
   * Kotlin function that receives the tapped channel and returns Unit.
   */
  @Bindable
  protected Function1<Channel, Unit> onChannelClick;

  /**
   * Parameter order differs from field order and groups views by type. With fourteen views, many
   * sharing a type, a misordered argument in a subclass still compiles and silently binds the
   * wrong view.
   */
  protected ChannelItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, ConstraintLayout itemLayout, View topDivider,
      View bottomDivider, View highlightView, AppCompatImageView iconView,
      AppCompatImageView arrowIcon, AppCompatImageView checkIcon, AnchorTextView nameText,
      AnchorTextView codeText, AnchorTextView subtitleText, AnchorTextView statusText,
      AnchorTextView descriptionText, AnchorTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.itemLayout = itemLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.highlightView = highlightView;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.nameText = nameText;
    this.codeText = codeText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }
}
