/*
 * Abstract binding for a layout with a root view and three text views, exposing three bindable
 * variables: a RecruitOrderViewModel, a RecruitListType and an ObservableField of String. The
 * constructor passes the root view and local field count on to ViewDataBinding and keeps the four
 * views it receives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.recruit.order.RecruitOrderViewModel;

import com.caldetix.jasoseol.core.constant.RecruitListType;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class RecruitListBinding6 extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AnchorTextView firstText;

  @NonNull
  public final AnchorTextView secondText;

  @NonNull
  public final AnchorTextView thirdText;

  @Bindable
  protected RecruitOrderViewModel viewModel;

  @Bindable
  protected RecruitListType listType;

  /**
   * Because this is an ObservableField, changes to its value can be observed, not just replacement
   * of the field itself.
   */
  @Bindable
  protected ObservableField<String> hrComment;

  protected RecruitListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      View root, AnchorTextView firstText, AnchorTextView secondText, AnchorTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
