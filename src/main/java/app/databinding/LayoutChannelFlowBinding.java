/*
 * Abstract base holding the three card and title view pairs and the bindable state behind them:
 * three channel slots and one click callback. All are protected so the implementation's setters
 * write them directly. Card, title and channel share an index: first with mChannel0, second with
 * mChannel1, third with mChannel2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding of layout_channel_flow: up to three channels of a list, one card each; a tap on a card
 * hands its channel to onItemClick.
 */
public abstract class LayoutChannelFlowBinding extends ViewDataBinding {
  public final MaterialCardView firstCard;
  public final AnchorTextView firstTitle;
  public final MaterialCardView secondCard;
  public final AnchorTextView secondTitle;
  public final MaterialCardView thirdCard;
  public final AnchorTextView thirdTitle;

  @Bindable
  protected Channel mChannel0;
  @Bindable
  protected Channel mChannel1;
  @Bindable
  protected Channel mChannel2;
  /**
   * Receives the channel of the tapped card; Unit is the Kotlin no-value return.
   */
  @Bindable
  protected Function1<Channel, Unit> mOnItemClick;

  /**
   * Views must come in card, title order for first, second and third; each is stored in the field
   * of the same name.
   */
  protected LayoutChannelFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView firstCard, AnchorTextView firstTitle, MaterialCardView secondCard,
      AnchorTextView secondTitle, MaterialCardView thirdCard, AnchorTextView thirdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.firstTitle = firstTitle;
    this.secondCard = secondCard;
    this.secondTitle = secondTitle;
    this.thirdCard = thirdCard;
    this.thirdTitle = thirdTitle;
  }

  public abstract void setChannel0(Channel channel0);

  public abstract void setChannel1(Channel channel1);

  public abstract void setChannel2(Channel channel2);

  public abstract void setOnItemClick(Function1<Channel, Unit> onItemClick);
}
