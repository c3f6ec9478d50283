/*
 * Binds a recruit-list screen: an adapter goes into the RecyclerView, and the view model's empty
 * and loading flags toggle the list, empty and loading containers. setAdapter and setViewModel
 * store values, set dirty bits and request a rebind. The view model is observed in slot 0, so its
 * empty and loading notifications set their own bits through onViewModelChanged. executeBindings
 * reads only the properties whose bits are set and applies each group of visibility and adapter
 * calls under its own mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProceedingRecruitListBinding extends SearchEmploymentsListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with this id is found by id rather than by tag and lands in slot 4, which the base
    // class receives as its text view.
    sViewsWithIds.put(2131363004, 4);
  }

  /**
   * Bits: 0x1 view model replaced, 0x2 adapter, 0x4 empty property, 0x8 loading property, 0x10
   * full rebind.
   */
  private long dirtyFlags = -1L;

  private final FrameLayout rootFrame;

  private final RecyclerView recyclerView;

  private final FrameLayout emptyContainer;

  private final FrameLayout loadingContainer;

  public ProceedingRecruitListBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 to 3 are tagged views, 4 comes from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
  }

  private ProceedingRecruitListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields; the view model uses slot 0.
    super(bindingComponent, root, 1
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    this.emptyContainer = (android.widget.FrameLayout) bindings[2];
    this.emptyContainer.setTag(null);
    this.loadingContainer = (android.widget.FrameLayout) bindings[3];
    this.loadingContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (283 == variableId) {
      setAdapter((com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.adapter.SearchEmploymentsListAdapter) variable);
    }
    else if (529 == variableId) {
      setViewModel((com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.ProceedingRecruitListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only bit 0x2 is set here, so a view-model change never reruns the adapter setup, whose mask
   * 0x12 excludes 0x1.
   */
  public void setAdapter(@Nullable com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.adapter.SearchEmploymentsListAdapter Adapter) {
    this.mListAdapter = Adapter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.ProceedingRecruitListViewModel ViewModel) {
    // Observing slot 0 routes the model's property notifications to onViewModelChanged and
    // replaces any previously observed model.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.ProceedingRecruitListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.ProceedingRecruitListViewModel ViewModel, int fieldId) {
    // Field id 0 stands for the whole object; the two named properties set only their own bit, and
    // any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 178) {
      // viewModel.empty
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 285) {
      // viewModel.loading
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.adapter.SearchEmploymentsListAdapter adapter = mListAdapter;
    boolean booleanUnboxViewModelEmpty = false;
    boolean viewModelEmpty = false;
    com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.ProceedingRecruitListViewModel viewModel = mViewModel;
    boolean viewModelLoading = false;

    // Mask 0x1d joins every bit that needs a view-model read; an adapter change alone skips these
    // reads.
    if ((dirtyFlags & 0x1dL) != 0) {



            // Mask 0x19: model replaced, loading changed, or full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
            }
            // Mask 0x15: model replaced, empty changed, or full rebind.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.getEmpty();
                    }


                    // read !viewModel.empty
                    booleanUnboxViewModelEmpty = !viewModelEmpty;
            }
    }

    if ((dirtyFlags & 0x15L) != 0) {

        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.recyclerView, booleanUnboxViewModelEmpty);
        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.emptyContainer, viewModelEmpty);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // The item animator is cleared only on a full rebind, not each time the adapter or flags
        // change.
        com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setItemAnimator(this.recyclerView, null);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // A null adapter is passed through as is when none has been set.
        com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, null, null);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.loadingContainer, viewModelLoading);
    }
  }

}
