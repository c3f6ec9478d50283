/*
 * Gives typed access to a search channel row's root layout, divider, text view and icon. It also
 * declares bindable slots for a SearchChannelActivityViewModel and for the SearchChannelActivity
 * itself. Unlike the other bindings in this package, it declares abstract setters for both slots.
 * A concrete subclass must therefore implement setViewModel and setActivity, and callers assign
 * these values through them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity;
import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchChannelBinding3 extends ViewDataBinding{

  @Bindable
  protected SearchChannelActivityViewModel mViewModel;

  /**
   * Holding the activity in a binding property keeps a reference to it for as long as the binding
   * object is reachable.
   */
  @Bindable
  protected SearchChannelActivity mActivity;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AnchorTextView textView;

  @NonNull
  public final AppCompatImageView iconImage;

  protected SearchChannelBinding3(Object _bindingComponent, View _root,
                                 int _localFieldCount, @NonNull ConstraintLayout rootLayout,
                                 @NonNull View divider, @NonNull AnchorTextView textView,
                                 @NonNull AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.textView = textView;
    this.iconImage = iconImage;
  }

  public abstract void setViewModel(
      @Nullable SearchChannelActivityViewModel viewmodelsearchchannelactivityviewmodel);

  public abstract void setActivity(@Nullable SearchChannelActivity viewmodelactivity);
}
