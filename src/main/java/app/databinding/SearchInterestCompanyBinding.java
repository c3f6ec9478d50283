/*
 * Abstract binding for a company search layout that exposes its views as final fields: three
 * ConstraintLayout sections, a divider, an EditText, a FlowLayout, two image views and two text
 * views. Its only bindable variable is a SearchInterestCompanyViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyViewModel;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchInterestCompanyBinding extends ViewDataBinding {
  public final AnchorTextView titleText;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout middleLayout;

  public final ConstraintLayout bottomLayout;

  public final View dividerView;

  public final EditText searchEdit;

  public final FlowLayout tagLayout;

  public final AppCompatImageView clearIcon;

  public final AppCompatImageView searchIcon;

  public final AnchorTextView confirmText;

  /**
   * Null until a subclass sets it.
   */
  @Bindable
  protected SearchInterestCompanyViewModel mViewModel;

  /**
   * The views arrive already resolved and are only assigned here. Several parameters share a type,
   * such as the three ConstraintLayout and the two AppCompatImageView arguments, so a caller that
   * passes them in the wrong order would still compile but would bind the wrong views.
   */
  protected SearchInterestCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnchorTextView titleText, ConstraintLayout topLayout,
      ConstraintLayout middleLayout, ConstraintLayout bottomLayout, View dividerView,
      EditText searchEdit, FlowLayout tagLayout, AppCompatImageView clearIcon,
      AppCompatImageView searchIcon, AnchorTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.dividerView = dividerView;
    this.searchEdit = searchEdit;
    this.tagLayout = tagLayout;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.confirmText = confirmText;
  }
}
