/*
 * Abstract binding for a card layout with a container view, an image and three text views, plus a
 * CompanyCompetitorItem variable. The constructor passes the root view and local field count on to
 * ViewDataBinding and keeps the five views the subclass supplies. The fields are final, so the
 * same views stay attached for the binding's lifetime, and no variable setter is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cards.CompanyCompetitorItem;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {

  @NonNull
  public final View container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AnchorTextView title;

  @NonNull
  public final AnchorTextView subtitle;

  @NonNull
  public final AnchorTextView action;

  @Bindable
  protected CompanyCompetitorItem mViewModel;

  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, ShapeableImageView image, AnchorTextView title, AnchorTextView subtitle,
      AnchorTextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
  }
}
