/*
 * Keeps four views in step with a BraviraViewModel: the web view's alpha, the progress indicator's
 * visibility and the bitmap shown in the close icon image view. Setters and observed field changes
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads from the view model only the values whose bits are set, and pushes
 * each one to its view. The view model is watched under local field id 0, so its change events
 * arrive through onFieldChange.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.main.bravira.BraviraViewModel;
import com.caldetix.jasoseol.newer.ui.widget.webview.CaldetixWebView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binds a BraviraViewModel to four views: container, web view, close icon and progress
 * indicator. Each view is rebound only when one of its dirty bits is set.
 */
public class BraviraBinding2 extends BraviraBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }


  /**
   * Starts with every bit set until the constructor's invalidateAll stores 0x8. Bit 0x1 means the
   * view model was replaced or field 0 changed, 0x2 is field 531, 0x4 is field 369, and 0x8 is a
   * full invalidation.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout container;

  public BraviraBinding2(@NonNull DataBindingComponent component, @NonNull View root) {

    this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Maps an observed field id to its dirty bit and returns true so a rebind follows. Any other id
   * returns false and leaves the flags unchanged.
   */
  private boolean updateViewModelField(BraviraViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 531) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 369) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a change that lands while the views are
    // being written sets fresh bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BraviraViewModel viewModel = this.viewModel;
    // With a null view model these defaults are pushed: alpha 0, visibility false and no bitmap.
    float viewModelWebViewAlpha = 0f;
    boolean viewModelProgressVisibility = false;
    Bitmap viewModelWebViewBitmap = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1, 0x4 and 0x8, so flags of just 0x4 refresh the progress indicator and leave
        // the alpha alone.
        if (((dirtyFlags & 0xdL) != 0) && (viewModel != null)) {
          viewModelProgressVisibility = viewModel.getProgressVisibility();
        }
        // 0xb is 0x1, 0x2 and 0x8, so flags of just 0x2 update only the alpha.
        if (((dirtyFlags & 0xbL) != 0) && (viewModel != null)) {
          viewModelWebViewAlpha = viewModel.getWebViewAlpha();
        }
        // 0x9 holds no field bit, so the bitmap is re-read only for a new view model or a full
        // invalidation.
        if (((dirtyFlags & 0x9L) != 0) && (viewModel != null)) {
          viewModelWebViewBitmap = viewModel.getWebViewBitmap();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      ImageBindingAdapters.bindImageBitmap(this.closeIcon, viewModelWebViewBitmap);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      ViewBindingAdapters2.bindVisibility(this.progressIndicator, viewModelProgressVisibility);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // View.setAlpha exists from API level 11, so older builds skip the alpha.
      if (getBuildSdkInt() >= 11) {
      this.webView.setAlpha(viewModelWebViewAlpha);
      }
    }
  }

  public void setViewModel(@Nullable BraviraViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 529 is the variable id that setVariable maps to this setter.
    notifyPropertyChanged(529);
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
      // Assigns rather than ORs; 0x8 lies inside every mask in executeBindings, so it alone
      // refreshes all three views.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateViewModelField((BraviraViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (529 == variableId) {
      setViewModel((BraviraViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * mapBindings fills four slots: 0 is the root container, 1 the web view, 2 the image view and 3
   * the progress indicator.
   */
  private BraviraBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[2]
        , (CircularProgressIndicator) bindings[3]
        , (CaldetixWebView) bindings[1]
        );
    this.closeIcon.setTag(null);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.progressIndicator.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // Forces the first pass to set every view, even before any view model is supplied.
    invalidateAll();
  }
}
