/*
 * Sets a ConstraintLayout's top padding and background from two variables kept in superclass
 * fields: the badgeCount Integer and the icon Drawable. setPaddingTop marks bit 0x1,
 * setBackgroundDrawable bit 0x2 and invalidateAll bit 0x4. executeBindings snapshots and clears
 * the bits under the lock. It then applies padding when 0x5 meets them and the background when 0x6
 * does, so each setter updates only its own property.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PaddedBackgroundBinding extends DrawableIconBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mLayout;

  private long mDirtyFlags = -1L;

  public PaddedBackgroundBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PaddedBackgroundBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mLayout = (ConstraintLayout) bindings[0];
    this.mLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setBackgroundDrawable(
      @Nullable final Drawable Icon) {
    // Kept in the inherited icon field but applied as the layout's background.
    this.icon = Icon;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final Integer badgeCount = this.badgeCount;
    final Drawable icon = this.icon;

    int setPaddingTopIntBadgeCount = 0;
    int unboxIntBadgeCount = 0;

    // A null count leaves the padding at 0. Example: setPaddingTop(12) marks 0x1 and sets a top
    // padding of 12 while the background is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      setPaddingTopIntBadgeCount = 0;
      if(badgeCount != null) {
        // read badgeCount
        unboxIntBadgeCount = ViewDataBinding.safeUnbox(badgeCount);
      }
      setPaddingTopIntBadgeCount = unboxIntBadgeCount;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapter.setPaddingTop(this.mLayout, setPaddingTopIntBadgeCount);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setBackground(this.mLayout, icon);
    }
  }

  public void setPaddingTop(
      @Nullable final Integer BadgeCount) {
    // The Integer is stored in badgeCount and used unchanged as the top padding value.
    this.badgeCount = BadgeCount;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(497);
    super.requestRebind();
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
      // The full refresh bit is in both masks, so both padding and background are applied.
      mDirtyFlags = 0x4L;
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
    if (497 == variableId) {
      setPaddingTop((Integer) variable);
    }
    else if (104 == variableId) {
      setBackgroundDrawable((Drawable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
