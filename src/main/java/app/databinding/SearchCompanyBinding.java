/*
 * Binding base for a company search layout: a title, a container, a divider, a text input and
 * clear and search icons, plus a @Bindable SearchCompanyViewModel. The constructor hands the
 * binding setup to ViewDataBinding and keeps each view in a public final field for screen code.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchcompany.SearchCompanyViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchCompanyBinding extends ViewDataBinding {
  public final AnchorTextView titleText;

  public final ConstraintLayout container;

  public final View divider;

  /**
   * Plain EditText exposed so screen code can read or watch the typed query directly.
   */
  public final EditText searchInput;

  public final AppCompatImageView clearIcon;

  public final AppCompatImageView searchIcon;

  /**
   * The only bindable variable here carries the m prefix; it is null until a view model is set.
   */
  @Bindable
  protected SearchCompanyViewModel mViewModel;

  protected SearchCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView titleText, ConstraintLayout container, View divider, EditText searchInput,
      AppCompatImageView clearIcon, AppCompatImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.divider = divider;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
  }
}
