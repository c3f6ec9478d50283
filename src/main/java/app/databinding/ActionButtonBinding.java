/*
 * Binds a button row whose only variable is a Kotlin no-argument action that runs when the button
 * is clicked. The constructor maps the root's views into a three-slot array and hands the icon
 * view to the superclass. It also installs a ClickListener built with this handler and code 1, and
 * clicks come back through _internalCallbackOnClick. A full invalidation sets bit 0x2, the only
 * bit executeBindings acts on, so the throttled click is wired on that pass. Later setAction calls
 * only mark bit 0x1, because the action is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionButtonBinding extends SingleTextBinding3 implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 2 of the bindings array holds the icon, which the constructor passes to the superclass
    // as its text view.
    sViewsWithIds.put(com.caldetix.jasoseol.R.id.icon, 2);
  }

  // views
  @NonNull
  private final MaterialButton mButton;

  @NonNull
  private final LinearLayout mContainer;

  // listeners
  private final View.OnClickListener mClickListener;

  private long mDirtyFlags = -1L;

  public ActionButtonBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActionButtonBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        , (AnchorTextView) bindings[2]
        );
    // executeBindings calls getClickBinding on mBindingComponent, so a component with ClickBinding
    // must be present before any binding pass.
    this.ensureBindingComponentIsNotNull(ClickBinding.class);
    this.mContainer = (LinearLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mButton = (MaterialButton) bindings[1];
    this.mButton.setTag(null);
    setRootTag(root);
    // listeners
    mClickListener = new ClickListener(this, 1);
    // Overwrites the all-ones starting flags with 0x2, so the first pass wires the click.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(final int code, final View view) {
    // The action is read when the click happens. A null action makes the click do nothing, and a
    // replaced action takes effect without rebinding; the code argument is ignored.
    final Function0<Unit> action = this.action;
    if (action != null) {
      final Unit applyResult = action.invoke();
    }
  }

  public void setAction(
      @Nullable final Function0<kotlin.Unit> Action) {
    this.action = Action;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(339);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets this bit. A setAction change (bit 0x1) skips this step, so the
    // listener is not rebound on every action change.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mBindingComponent.getClickBinding().bindThrottledClick(this.mButton, this.mClickListener, null);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // 339 is the same id setAction reports through notifyPropertyChanged; any other id leaves
    // state untouched and returns false.
    if (339 == variableId) {
      setAction((Function0<kotlin.Unit>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
