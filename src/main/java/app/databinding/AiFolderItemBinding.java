/*
 * Holds the views of a folder row layout: two icons, a linear container and a title text view. The
 * constructor takes them already found in the inflated tree and passes the root and
 * observable-field count to ViewDataBinding. The bindable view model field is stored here, but
 * this class declares no setter or view update for it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class AiFolderItemBinding extends ViewDataBinding {
  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final LinearLayout container;

  public final AnchorTextView titleText;

  @Bindable
  protected AIFolderItemViewModel viewModel;

  protected AiFolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout container,
      AnchorTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.titleText = titleText;
  }
}
