/*
 * Abstract binding for a title and message pair of text views that declares abstract setters for
 * its three bindable variables. Every concrete subclass must implement how each value is stored
 * and rebound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import search.model.SearchMessageItem;

public abstract class TitleMessageBinding extends ViewDataBinding {

  /**
   * binding fields
   */
  public final AnchorTextView mTitleView;

  public final AnchorTextView mMessageView;

  @Bindable
  protected SearchMessageItem mViewModel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  protected TitleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView sender, AnchorTextView sender2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleView = sender;
    this.mMessageView = sender2;
  }

  /**
   * All three setters accept null, and mViewModel, mTitle and mMessage start as null.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setViewModel(@Nullable SearchMessageItem viewModel);

  public abstract void setMessage(@Nullable String message);

}
