/*
 * Keeps a card view and a divider for a mobile validation screen, plus a bindable
 * ValidateMobileViewModel slot. The constructor hands its first three arguments to ViewDataBinding
 * before storing the two views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.validatemobile.ValidateMobileViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class ValidateMobileBinding3 extends ViewDataBinding{

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View divider;

  /**
   * Declared after the view fields, unlike the other bindings here, and field order does not
   * change behaviour. The slot stays null until assigned.
   */
  @Bindable
  protected ValidateMobileViewModel mViewModel;

  protected ValidateMobileBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull MaterialCardView cardView, @NonNull View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.divider = divider;
  }
}
