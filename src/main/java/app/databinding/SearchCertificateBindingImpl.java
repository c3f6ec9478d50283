/*
 * Concrete binding for the certificate search layout. Setting the adapter or view model, directly
 * or through setVariable, raises a dirty bit and requests a rebind. The view model is also
 * registered as an observable, so its change callbacks raise the same bit through onFieldChange.
 * executeBindings then applies only the parts whose bits are set: the text-change callback on the
 * EditText, the adapter on the RecyclerView and, on a full invalidation, a throttled click on the
 * search button that calls the view model's finish.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.searchcertificate.SearchCertificateListAdapter;
import com.caldetix.jasoseol.features.searchcertificate.SearchCertificateViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import callback.ClickListener;

public class SearchCertificateBindingImpl extends SearchCertificateBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_divider, 4);
    sViewsWithIds.put(R.id.clearButton, 5);
    sViewsWithIds.put(R.id.certificate_list, 6);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final RecyclerView recyclerView;

  private final View.OnClickListener clickListener;

  public SearchCertificateBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SearchCertificateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.view.View) bindings[6]
        , (android.widget.EditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
    // Fails at construction when no binding component was given, because executeBindings needs its
    // getClickBinding for the search button.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.searchButton.setTag(null);
    this.searchEditText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone is enough for a full rebind. executeBindings masks with 0x5 and 0x6, and
        // both contain 0x4, so the text listener and the adapter are applied along with the click.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (283 == variableId) {
      setAdapter((SearchCertificateListAdapter) variable);
    }
    else if (529 == variableId) {
      setViewModel((SearchCertificateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x2, which only the 0x6 mask reads, so a new adapter re-runs setupRecyclerView and
   * leaves the text listener alone. The adapter is not registered for change callbacks.
   */
  public void setAdapter(SearchCertificateListAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  public void setViewModel(SearchCertificateViewModel ViewModel) {
    // Registering in observable slot 0 drops the listener on the previous view model and routes
    // this one's property changes to onFieldChange with local id 0; a null view model just
    // unregisters.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((SearchCertificateViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0, the notification for a change of all properties, marks the view model dirty.
   * A change to any single named property returns false and requests no rebind.
   */
  private boolean onViewModelChanged(SearchCertificateViewModel viewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.caldetix.jasoseol.features.searchcertificate.SearchCertificateViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.finish();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.caldetix.jasoseol.features.searchcertificate.SearchCertificateListAdapter adapter = this.adapter;
    com.caldetix.jasoseol.features.searchcertificate.SearchCertificateViewModel viewModel = this.viewModel;
    kotlin.jvm.functions.Function4 viewModelOnTextChanged = null;
    long dirtyFlags_6 = dirtyFlags & 0x6L;
    long dirtyFlags_5 = dirtyFlags & 0x5L;

    if (dirtyFlags_5 != 0) {
      // read viewModel.onTextChanged
      viewModelOnTextChanged = (((dirtyFlags & 0x5L) != 0) && (viewModel != null)) ? viewModel.getOnTextChanged() : null;
    }
    // No setter raises 0x4, so the click is bound once per full invalidation, not on each view
    // model change.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mBindingComponent.getClickBinding().bindThrottledClick(
            this.searchButton, this.clickListener, null);
    }
    if (dirtyFlags_5 != 0) {
        EditTextBindingAdaptersKt.setOnTextChanged(
            this.searchEditText, viewModelOnTextChanged);
    }
    if (dirtyFlags_6 != 0) {
        RecyclerViewBindingAdapters.setupRecyclerView(
            this.recyclerView, adapter, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): adapter
      flag 2 (0x4L): null
    flag mapping end*/
}
