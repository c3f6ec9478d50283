package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.BannerImage;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds one BannerImage's URL into imageView. The image is not observed, so only setImage or
 * invalidateAll lead to a rebind.
 */
public class BannerImageBinding5 extends BannerImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public BannerImageBinding5(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BannerImageBinding5(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        );
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-rebind bit and 0x1 the image bit. executeBindings tests both through
            // mask 0x3.
            mDirtyFlags = 0x2L;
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
    // 39: image
    if (39 == variableId) {
      setImage((BannerImage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setImage(BannerImage Image) {
    this.banner = Image;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BannerImage image = banner;
    String imageImageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
                if (image != null) {
                    // A null image leaves the URL null, and it is still passed on, so the view is
                    // rebound without a URL.
                    imageImageUrl = image.getImageUrl();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.bindImageUrl(this.imageView, imageImageUrl, 0.0f, null, null, null, 0, 0, null, null);
    }
  }
}
