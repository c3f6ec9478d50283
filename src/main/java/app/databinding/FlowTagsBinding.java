/*
 * Exposes a tag row as final fields: a FlowLayout, three text views, two icons and a divider. It
 * keeps a RecommendedEmploymentItem as its single bindable item, which only subclasses or this
 * package can write.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.RecommendedEmploymentItem;

import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class FlowTagsBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AnchorTextView firstText;

  @NonNull
  public final AnchorTextView secondText;

  @NonNull
  public final AnchorTextView thirdText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @Bindable
  protected RecommendedEmploymentItem viewModel;

  /**
   * firstText, secondText and thirdText share one type, and firstIcon and secondIcon share
   * another, so each is matched only by position. A caller that swaps two of them still compiles
   * but crosses the views.
   */
  protected FlowTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, AnchorTextView firstText, AnchorTextView secondText,
      AnchorTextView thirdText, View divider, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }
}
