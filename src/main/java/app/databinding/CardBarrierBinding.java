/*
 * Abstract binding that holds fixed references to the layout's barriers, card, container and
 * labels, plus bindable variables that stay null until a subclass or same-package code assigns
 * them. View references are set once in the constructor and cannot change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.MessageItem;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class CardBarrierBinding extends ViewDataBinding {

  /**
   * binding fields
   */
  public final Barrier mTopBarrier;

  public final Barrier mBottomBarrier;

  public final MaterialCardView mCard;

  public final ConstraintLayout mContainer;

  public final AnchorTextView mLabelOne;

  public final AnchorTextView mLabelTwo;

  public final AnchorTextView mLabelThree;

  /**
   * The boxed Boolean, Float and Integer variables start as null rather than false or 0, so any
   * expression reading them must allow for null.
   */
  @Bindable
  protected Boolean mEnabledFlag;

  @Bindable
  protected Boolean mSelectedFlag;

  @Bindable
  protected Float mScale;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected MessageItem mItem;

  /**
   * Views are assigned by position: sender and sender2 to the top and bottom barriers, sender3 to
   * the card, sender4 to the container, and sender5 to sender7 to the three labels.
   */
  protected CardBarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier sender, Barrier sender2, MaterialCardView sender3, ConstraintLayout sender4,
      AnchorTextView sender5, AnchorTextView sender6, AnchorTextView sender7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTopBarrier = sender;
    this.mBottomBarrier = sender2;
    this.mCard = sender3;
    this.mContainer = sender4;
    this.mLabelOne = sender5;
    this.mLabelTwo = sender6;
    this.mLabelThree = sender7;
  }

}
