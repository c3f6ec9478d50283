/*
 * Holds a title bar's root layout, icon image and text view in final fields, plus a bindable title
 * string. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores the three views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class TitleBarBinding extends ViewDataBinding{

  /**
   * The title is a plain String with no setter in this class, so it stays null until a subclass or
   * code in this package assigns it.
   */
  @Bindable
  protected String title;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AnchorTextView textView;

  protected TitleBarBinding(Object _bindingComponent, View _root,
                           int _localFieldCount, @NonNull ConstraintLayout rootLayout,
                           @NonNull AppCompatImageView iconImage, @NonNull AnchorTextView textView) {
    // Runs first, as Java requires. The views are stored only after the superclass is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.textView = textView;
  }
}
