/*
 * Binds a language-exam search screen to a SearchLanguageExamViewModel and a list adapter. Setting
 * either variable marks a dirty bit and requests a rebind. executeBindings then passes the view
 * model's text-change callback to the search field and the adapter to the recycler view, each only
 * when its own bit is set. One click listener on the emptyText view calls finish on whichever view
 * model is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamListAdapter;
import com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamViewModel;

import kotlin.jvm.functions.Function4;
import callback.ClickListener;

public class SearchLanguageExamBinding2 extends SearchLanguageExamBinding implements
  ClickListener.ClickHandler {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 4 to 6 are for views found by id; the mapped array has seven slots, numbered 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyText, 4);
    sViewsWithIds.put(R.id.searchInput, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private final androidx.recyclerview.widget.RecyclerView recyclerView;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener clickListener;

  /**
   * Bit 0x1 is the view model, 0x2 the adapter and 0x4 the one-time click setup; the constructor's
   * invalidateAll replaces the initial all-ones value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public SearchLanguageExamBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root,
        (ViewDataBinding.mapBindings(bindingComponent, root, 7,
            SearchLanguageExamBinding2.sIncludes, SearchLanguageExamBinding2.sViewsWithIds)));
  }

  private SearchLanguageExamBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root, 
      @NonNull final Object[] bindings) {
    // One observed local field, the view model under local id 0; the adapter is stored but never
    // registered for changes.
    super(bindingComponent, root, 1
        
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
        
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        
        , (android.view.View) bindings[6]
        
        , (android.widget.EditText) bindings[1]
        
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
    // Throws during construction if no binding component was supplied, since executeBindings needs
    // its click binding.
    ensureBindingComponentIsNotNull(
        com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
    // initialize view variables
    this.emptyText.setTag(null);
    this.searchInput.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView =
        (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 alone drives a full pass, because every mask in executeBindings (0x7, 0x5, 0x6 and
      // 0x4) contains it.
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 : {
        return onChangeSearchViewModel((com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamViewModel) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeSearchViewModel(
      final com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamViewModel searchViewModel, final int fieldId) {
    // Only property id 0 is acted on; any other property change on the view model returns false
    // and requests no rebind.
    if (fieldId == 0) {
      synchronized (this) {
          this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Id 283 sets the adapter and 529 sets the view model; any other id returns false.
    if (283 == variableId) {
      setAdapter((SearchLanguageExamListAdapter) variable);
    }
    else if (529 == variableId) {
      setSearchViewModel((SearchLanguageExamViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setAdapter(
      @Nullable final SearchLanguageExamListAdapter Adapter) {
    // With no registration for the adapter, only replacing it triggers a rebind, through bit 0x2.
    this.listAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  public void setSearchViewModel(
      @Nullable final SearchLanguageExamViewModel ViewModel) {
    // Moves the change registration under local id 0 from the previous view model to this one.
    updateRegistration(0, ViewModel);
    this.searchViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are taken and cleared under the lock, so bits set during this pass are kept for the
      // next rebind.
      mDirtyFlags = 0;
    }
    com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamListAdapter languageExamListAdapter = listAdapter;
    com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamViewModel searchViewModel = this.searchViewModel;
    Function4 searchValueOnTextChanged = null;
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: after setAdapter only bit 0x2 is set. 0x2 & 0x5 is 0, so the callback stays null,
      // but the 0x5 block below is skipped as well and the search field keeps its callback. 0x2 &
      // 0x6 is nonzero, so the recycler view is set up again.
      if ((dirtyFlags & 0x5L) == 0 || (searchViewModel) == null) {
        searchValueOnTextChanged = null;
      } else {
        searchValueOnTextChanged = searchViewModel.getOnTextChanged();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      mBindingComponent.getClickBinding().bindThrottledClick(
          this.emptyText, SearchLanguageExamBinding2.this.clickListener,
          null);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt.setOnTextChanged(
            this.searchInput, searchValueOnTextChanged);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(
            this.recyclerView, languageExamListAdapter, null, null);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
    com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamViewModel searchViewModel = this.searchViewModel;
    boolean searchViewModelJavaLangObjectNull = false;
    // With no view model set, the click does nothing.
    searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
    if (searchViewModelJavaLangObjectNull) {
      searchViewModel.finish();
    }
  }
}
