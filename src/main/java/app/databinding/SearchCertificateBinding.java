/*
 * Abstract binding for a search layout. It keeps a search button text, a container, a divider
 * view, the query EditText and a clear button image, each assigned once by the constructor after
 * ViewDataBinding receives the root and observable-field count. The view model and list adapter
 * are bindable fields. Setting them and applying them to views is done by
 * SearchCertificateBindingImpl, which casts each constructor argument from its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchcertificate.SearchCertificateListAdapter;
import com.caldetix.jasoseol.features.searchcertificate.SearchCertificateViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchCertificateBinding extends ViewDataBinding {
  public final AnchorTextView searchButton;

  public final ConstraintLayout container;

  public final View divider;

  public final EditText searchEditText;

  public final AppCompatImageView clearButton;

  @Bindable
  protected SearchCertificateViewModel viewModel;

  @Bindable
  protected SearchCertificateListAdapter adapter;

  protected SearchCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView searchButton, ConstraintLayout container, View divider, EditText searchEditText,
      AppCompatImageView clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.container = container;
    this.divider = divider;
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
  }
}
