/*
 * Abstract data binding for a layout with two image icons and one anchor text view. The views are
 * public final fields, and the CompanyStoryViewModel is the only bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class HomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AnchorTextView labelText;

  @Bindable
  protected CompanyStoryViewModel mViewModel;

  /**
   * Hands the component, root and observed-slot count to ViewDataBinding, then stores the three
   * views in parameter order.
   */
  protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AnchorTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.labelText = labelText;
  }
}
