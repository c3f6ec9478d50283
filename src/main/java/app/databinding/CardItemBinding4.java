/*
 * Binds a card layout that holds one text view and has no variables or expressions. Binding work
 * is therefore limited to finding the two views once and clearing the dirty flags whenever a
 * rebind runs. The public constructor maps the view tree into a two-slot array, and the private
 * constructor unpacks that array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;

public class CardItemBinding4 extends CardItemBindingBase2 {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views without a binding tag are found by id; topicText lands in slot 1 of the mapped array,
    // and the root card fills slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topicText, 1);
  }
  private final com.google.android.material.card.MaterialCardView cardView;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to the single
   * full-rebind bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public CardItemBinding4(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root,
        (ViewDataBinding.mapBindings(bindingComponent, root, 2,
            CardItemBinding4.sIncludes, CardItemBinding4.sViewsWithIds)));
  }

  private CardItemBinding4(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root, 
      @NonNull final Object[] bindings) {
    super(bindingComponent, root, 0
        
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
        );
    // initialize view variables
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clearing the tag removes the marker the mapping step used to find this view.
    this.cardView.setTag(null);
    setRootTag(root);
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
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    return true;
  }

  // The layout has no bound expressions, so only the dirty flags are cleared.
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
