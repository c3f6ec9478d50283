/*
 * Declares the view references and two bindable view-model slots for one layout binding. A
 * subclass calls the protected constructor with views it has already located, and each view field
 * then stays fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds previous and next buttons, three cards and five texts under mRoot. It takes both the
 * screen view model and BrivoNoStep3ViewModel as layout variables, and both stay null
 * until set.
 */
public abstract class BrivoNoBinding4 extends ViewDataBinding {

  /**
   * binding fields
   */
  public final MaterialButton mPrevButton;

  public final MaterialButton mNextButton;

  public final ConstraintLayout mRoot;

  public final MaterialCardView mCardA;

  public final MaterialCardView mCardB;

  public final MaterialCardView mCardC;

  public final AnchorTextView mTextA;

  public final AnchorTextView mTextB;

  public final AnchorTextView mTextC;

  public final AnchorTextView mTextD;

  public final AnchorTextView mTextE;

  @Bindable
  protected BrivoNoViewModel mViewModel;

  @Bindable
  protected BrivoNoStep3ViewModel mStep3ViewModel;

  /**
   * Arguments map to fields by position only: sender to mPrevButton, sender2 to mNextButton,
   * sender3 to mRoot, sender4 to sender6 to the three cards, and sender7 to sender11 to mTextA
   * through mTextE. Same-typed neighbours swapped by a caller compile fine but bind the wrong
   * views.
   */
  protected BrivoNoBinding4(
      Object _bindingComponent, View _root, int _localFieldCount, MaterialButton sender,
      MaterialButton sender2, ConstraintLayout sender3, MaterialCardView sender4,
      MaterialCardView sender5, MaterialCardView sender6,
      AnchorTextView sender7, AnchorTextView sender8, AnchorTextView sender9,
      AnchorTextView sender10, AnchorTextView sender11) {
    // _localFieldCount tells the base binding how many observable registrations to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.mPrevButton = sender;
    this.mNextButton = sender2;
    this.mRoot = sender3;
    this.mCardA = sender4;
    this.mCardB = sender5;
    this.mCardC = sender6;
    this.mTextA = sender7;
    this.mTextB = sender8;
    this.mTextC = sender9;
    this.mTextD = sender10;
    this.mTextE = sender11;
  }

}
