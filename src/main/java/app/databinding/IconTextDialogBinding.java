/*
 * Abstract binding for a dialog with two icons and two texts. It also provides static inflate
 * helpers that inflate one fixed layout and return the result typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class IconTextDialogBinding extends ViewDataBinding {

  /**
   * binding fields
   */
  public final AppCompatImageView mFirstIcon;

  public final AppCompatImageView mSecondIcon;

  public final AnchorTextView mFirstText;

  public final AnchorTextView mSecondText;

  protected IconTextDialogBinding(
      Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView sender,
      AppCompatImageView sender2, AnchorTextView sender3, AnchorTextView sender4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFirstIcon = sender;
    this.mSecondIcon = sender2;
    this.mFirstText = sender3;
    this.mSecondText = sender4;
  }

  /**
   * Delegates to the two-argument overload with DataBindingUtil's default component, which is null
   * unless one has been registered.
   */
  public static IconTextDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout resource with a null parent and attachToParent false, so the returned root
   * is detached and the caller must add it to a view hierarchy. The cast holds only if that
   * layout's binding is a subclass of this class.
   */
  @Deprecated
  public static IconTextDialogBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final Object component) {
    return (IconTextDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558533, null, false, component);
  }

}
