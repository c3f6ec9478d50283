/*
 * Abstract data-binding holder for two AnchorTextViews placed against a guideline, with three
 * bindable values: an Integer count, a String label and onCountChanged, typed V9.p_2. The
 * constructor stores the three views, and subclasses assign the protected values.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class CountTextBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final AnchorTextView startText;

  public final AnchorTextView endText;

  @Bindable
  protected Integer countValue;

  /**
   * onCountChanged is kept as a plain bindable value like the count and label, so replacing it is
   * reported the same way as the other two.
   */
  @Bindable
  protected V9.p_2<String, Integer, K9.v_2> onCountChanged;

  @Bindable
  protected String labelValue;

  protected CountTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AnchorTextView startText, AnchorTextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.startText = startText;
    this.endText = endText;
  }
}
