/*
 * Abstract binding for a row with a shaped image and title, subtitle and detail texts under a root
 * view. The constructor stores each view once after passing the inflated root and observable-field
 * count to ViewDataBinding. The item view model is held in a bindable field, and no setter for it
 * is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.companyinsight.CompanyInsightItemViewModel;

public abstract class ShapeableImageTextBinding extends ViewDataBinding {
  public final View root;

  public final ShapeableImageView image;

  public final AnchorTextView titleText;

  public final AnchorTextView subtitleText;

  public final AnchorTextView detailText;

  @Bindable
  protected CompanyInsightItemViewModel mItem;

  protected ShapeableImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, ShapeableImageView image, AnchorTextView titleText, AnchorTextView subtitleText,
      AnchorTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
