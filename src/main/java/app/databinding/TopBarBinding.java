/*
 * Holds the views of a top bar layout: a back image, a title, start and end text views, and center
 * and right material buttons, with no bound variables or expressions. The constructor maps six ids
 * to slots and hands the views to the superclass; a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public class TopBarBinding extends ValidateMobileLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Slot 0 is the root; these six ids fill slots 1 to 6 of the seven slots passed to
    // mapBindings.
    viewIdToIndex.put(R.id.topbar_backButton, 1);
    viewIdToIndex.put(R.id.topbar_title, 2);
    viewIdToIndex.put(R.id.topbar_startButton, 3);
    viewIdToIndex.put(R.id.center_button, 4);
    viewIdToIndex.put(R.id.right_button, 5);
    viewIdToIndex.put(R.id.topbar_endButton, 6);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public TopBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }

  private TopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order differs from slot order: center (4), right (5), back (1), start (3), end
    // (6), title (2); changing an index here can throw ClassCastException or silently swap two
    // views of the same type.
    super(bindingComponent, root, 0, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (AppCompatImageView) bindings[1], (AnchorTextView) bindings[3], (AnchorTextView) bindings[6], (AnchorTextView) bindings[2] );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
