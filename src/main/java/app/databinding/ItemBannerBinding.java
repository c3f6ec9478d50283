/*
 * Abstract data-binding base for a banner item: the bindable banner variable carries the
 * BannerImage model for layout expressions, and the constructor stores the single
 * ShapeableImageView after the base class records the root view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBannerBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected com.caldetix.jasoseol.core.model.model.BannerImage banner;
  // Additional Views
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageView;

  protected ItemBannerBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull com.google.android.material.imageview.ShapeableImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
