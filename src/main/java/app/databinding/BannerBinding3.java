/*
 * Holds the views of a banner layout (a root view, an image, and title and subtitle texts) as
 * final fields assigned once by the constructor, which forwards the inflated root and
 * observable-field count to ViewDataBinding. Two bindable fields, a banner view model and a
 * Banner, sit beside them, and no setters for them are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.Banner;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import app.main.viewmodels.BannerViewModel;

public abstract class BannerBinding3 extends ViewDataBinding {
  public final View root;

  public final AppCompatImageView image;

  public final AnchorTextView titleText;

  public final AnchorTextView subtitleText;

  @Bindable
  protected BannerViewModel viewModel;

  @Bindable
  protected Banner banner;

  protected BannerBinding3(Object _bindingComponent, View _root, int _localFieldCount, View root,
      AppCompatImageView image, AnchorTextView titleText, AnchorTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
