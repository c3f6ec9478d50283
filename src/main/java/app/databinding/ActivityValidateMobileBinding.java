/*
 * Abstract data-binding base for a screen layout with a toolbar and four view stubs for the
 * content, error, empty and progress states. It declares the bindable variables that layout
 * expressions read and keeps final references to the views passed in. Each stub is a
 * ViewStubProxy, so its layout is inflated later, on demand, rather than with the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityValidateMobileBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected String title;
  @Bindable
  protected boolean isLoading;
  @Bindable
  protected boolean isEditable;
  @Bindable
  protected boolean isVisible;
  @Bindable
  protected boolean isEnabled;
  @Bindable
  protected com.caldetix.jasoseol.features.validatemobile.ValidateMobileActivity activity;
  @Bindable
  protected com.caldetix.jasoseol.features.validatemobile.ValidateMobileViewModel viewModel;
  // Additional Views
  @NonNull
  public final androidx.databinding.ViewStubProxy contentStub;
  @NonNull
  public final androidx.databinding.ViewStubProxy errorStub;
  @NonNull
  public final androidx.databinding.ViewStubProxy emptyStub;
  @NonNull
  public final androidx.databinding.ViewStubProxy progressStub;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityValidateMobileBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull androidx.databinding.ViewStubProxy contentStub, @NonNull androidx.databinding.ViewStubProxy errorStub, @NonNull androidx.databinding.ViewStubProxy emptyStub, @NonNull androidx.databinding.ViewStubProxy progressStub, @NonNull androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The base constructor must run first; it records the optional binding component, the root
        // view and the number of observed local fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentStub = contentStub;
        this.errorStub = errorStub;
        this.emptyStub = emptyStub;
        this.progressStub = progressStub;
        this.toolbar = toolbar;
    }
}
