/*
 * Concrete binding for a card holding a button. The public constructor collects the root card and
 * the button into an array, hands the button to the abstract parent and keeps the card privately.
 * It has no variables or observed fields, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only tracks a full rebind, which clears the flag without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class CardButtonBindingImpl extends CardButtonBinding2  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 of the bindings array receives the view with id button; the constructor reads slot 0
    // as the root card.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 1);
  }

  // views
  private final com.google.android.material.card.MaterialCardView card;

  public CardButtonBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 2 sizes the array for the root card and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CardButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[1]
        );
    this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
