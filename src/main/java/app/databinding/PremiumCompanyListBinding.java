/*
 * Abstract binding that keeps a button, a RecyclerView and two text views for one layout. It
 * declares an item view model, a RightSpaceDecoration and a list adapter as bindable variables,
 * each null until set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.RightSpaceDecoration;
import com.caldetix.jasoseol.features.main.home.adapter.PremiumCompanyListAdapter;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PremiumCompanyGroupListItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class PremiumCompanyListBinding extends ViewDataBinding {

  /**
   * binding fields
   */
  public final MaterialButton mButton;

  public final RecyclerView mList;

  public final AnchorTextView mNameText;

  public final AnchorTextView mDescriptionText;

  @Bindable
  protected PremiumCompanyGroupListItemViewModel mItemViewModel;

  /**
   * Despite the field name, mHeader is typed as RightSpaceDecoration rather than as a view.
   */
  @Bindable
  protected RightSpaceDecoration mHeader;

  @Bindable
  protected PremiumCompanyListAdapter mAdapter;

  /**
   * sender is the button, sender2 the list, sender3 the name text and sender4 the description
   * text.
   */
  protected PremiumCompanyListBinding(
      Object _bindingComponent, View _root, int _localFieldCount, MaterialButton sender,
      RecyclerView sender2, AnchorTextView sender3, AnchorTextView sender4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButton = sender;
    this.mList = sender2;
    this.mNameText = sender3;
    this.mDescriptionText = sender4;
  }

}
