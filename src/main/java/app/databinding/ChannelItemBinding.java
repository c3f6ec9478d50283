/*
 * Abstract binding for a channel list item: a checkbox, two ConstraintLayouts, a LinearLayout and
 * an image view. It declares a ChannelItemViewModel as its bindable variable, for a subclass to
 * bind to these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

public abstract class ChannelItemBinding extends ViewDataBinding {

  // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
  // variables
      @Bindable
      protected ChannelItemViewModel mViewModel;


  // parent constructor
  protected ChannelItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatCheckBox checkBox
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout topLayout
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , @NonNull android.widget.LinearLayout infoLayout
        , @NonNull androidx.appcompat.widget.AppCompatImageView imageView
        ) {
      // Base construction comes first; each view is then stored in a public final field so callers
      // reach the item's views directly.
      super(_bindingComponent, _root, _localFieldCount);
      this.checkBox = checkBox;
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
      this.infoLayout = infoLayout;
      this.imageView = imageView;
  }
}
