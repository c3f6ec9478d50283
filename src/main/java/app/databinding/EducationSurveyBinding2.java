/*
 * Abstract binding that keeps twenty-one view references for a survey layout, all assigned once in
 * the constructor. It declares a survey view model and an ineligible-reason list adapter as
 * bindable variables. Types are written fully qualified instead of imported, which makes no
 * difference at run time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.survey.EducationSurveyViewModel;
import com.caldetix.jasoseol.features.survey.adapter.IneligibleReasonListAdapter;

public abstract class EducationSurveyBinding2 extends ViewDataBinding {

  /**
   * binding fields
   */
  public final com.google.android.material.card.MaterialCardView mCardA;

  /**
   * This is the only FrameLayout; in the constructor it comes second, between mCardA and mCardB.
   */
  public final android.widget.FrameLayout mFrame;

  public final com.google.android.material.card.MaterialCardView mCardB;

  public final com.google.android.material.card.MaterialCardView mCardC;

  public final com.google.android.material.card.MaterialCardView mCardD;

  public final android.widget.ImageView mIconA;

  public final android.widget.ImageView mIconB;

  public final android.widget.ImageView mIconC;

  /**
   * mViewA to mViewC are typed only as View, so a caller that needs a particular subclass must
   * cast.
   */
  public final android.view.View mViewA;

  public final android.view.View mViewB;

  public final android.view.View mViewC;

  /**
   * mTextA to mTextJ are filled from sender12 to sender21 in that order.
   */
  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextA;

  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextB;

  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextC;

  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextD;

  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextE;

  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextF;

  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextG;

  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextH;

  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextI;

  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mTextJ;

  /**
   * Both bindable variables stay null until assigned.
   */
  @Bindable
  protected EducationSurveyViewModel mViewModel;

  @Bindable
  protected IneligibleReasonListAdapter mAdapter;

  /**
   * Mapping is purely positional: sender to mCardA, sender2 to mFrame, sender3 to sender5 to
   * mCardB through mCardD, sender6 to sender8 to the three icons, and sender9 to sender11 to
   * mViewA through mViewC. A caller that shifts one argument shifts every field after it, and
   * same-typed neighbours swap without a compile error.
   */
  protected EducationSurveyBinding2(
      Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView sender,
      android.widget.FrameLayout sender2,
      com.google.android.material.card.MaterialCardView sender3,
      com.google.android.material.card.MaterialCardView sender4,
      com.google.android.material.card.MaterialCardView sender5, android.widget.ImageView sender6,
      android.widget.ImageView sender7, android.widget.ImageView sender8, android.view.View sender9,
      android.view.View sender10, android.view.View sender11,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender12,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender13,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender14,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender15,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender16,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender17,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender18,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender19,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender20,
      com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView sender21) {
    // The base binding is built before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.mCardA = sender;
    this.mFrame = sender2;
    this.mCardB = sender3;
    this.mCardC = sender4;
    this.mCardD = sender5;
    this.mIconA = sender6;
    this.mIconB = sender7;
    this.mIconC = sender8;
    this.mViewA = sender9;
    this.mViewB = sender10;
    this.mViewC = sender11;
    this.mTextA = sender12;
    this.mTextB = sender13;
    this.mTextC = sender14;
    this.mTextD = sender15;
    this.mTextE = sender16;
    this.mTextF = sender17;
    this.mTextG = sender18;
    this.mTextH = sender19;
    this.mTextI = sender20;
    this.mTextJ = sender21;
  }

}
