/*
 * Binds an exam-list adapter to the single RecyclerView at the root of its layout. setAdapter
 * stores the adapter in the base-class field, sets a dirty bit and requests a rebind.
 * executeBindings then passes the adapter to the shared RecyclerView setup helper when that bit or
 * the full-rebind bit is set. No observable objects are registered, so only setAdapter or
 * invalidateAll starts another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CertificateExamsBinding extends AiCertificateExamsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with only the
   * full-rebind bit 0x2.
   */
  private long dirtyFlags = -1L;

  private final RecyclerView examsList;

  public CertificateExamsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One view slot is mapped from tags; no id table is given, so the RecyclerView must carry a
    // binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
  }

  private CertificateExamsBinding(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 0
    );
    this.examsList = (androidx.recyclerview.widget.RecyclerView) bindings[0];
    this.examsList.setTag(null);
    setRootTag(root);
    // Bit 0x2 lets the first pass run setupRecyclerView even before any adapter is set, in which
    // case it receives null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
    // Variable id 6 is the only one accepted; any other id returns false and stores nothing.
    if (6 == variableId) {
      setAdapter((com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AICertificateExamsAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AICertificateExamsAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x1 marks a new adapter.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // The flags are copied and cleared under the lock, so a setter that runs during binding sets
      // fresh bits for the next pass.
      this.dirtyFlags = 0;
    }
    com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AICertificateExamsAdapter adapter = mAdapter;

    // Mask 0x3 is the adapter bit 0x1 plus the full-rebind bit 0x2.
    if ((dirtyFlags & 0x3L) != 0) {

        com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.examsList, adapter, null, null);
    }
  }

}
