/*
 * Abstract binding that exposes two image views and two AnchorTextViews of a banner layout and
 * declares a Banner as its bindable variable. A concrete subclass supplies the views and binds
 * mBanner to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.Banner;

public abstract class BannerBinding extends ViewDataBinding {

  // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText;
  // variables
      @Bindable
      protected Banner mBanner;


  // parent constructor
  protected BannerBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView image
        , @NonNull androidx.appcompat.widget.AppCompatImageView icon
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText
        ) {
      // Each view reference is final and set once, after the base constructor, so the views are in
      // place before any binding pass reads them.
      super(_bindingComponent, _root, _localFieldCount);
      this.image = image;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
  }
}
