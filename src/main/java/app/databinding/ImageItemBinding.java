/*
 * Binds a single Uri to a preview image inside a constraint layout and loads it as a string
 * through ImageBindingAdapters.bindImageUrl. setImageUri, or setVariable with id 134, stores the
 * Uri and sets bit 0x1, while invalidateAll sets 0x2. executeBindings, scheduled after either,
 * converts the Uri and loads the image. No observable fields are registered, so onFieldChange has
 * nothing to handle.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;

public class ImageItemBinding extends ImagePreviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is a new Uri and 0x2 a full refresh. The field starts with every bit set until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout bindingCompatibilityLayout;

    static {
        // Maps one view id to binding position 2, the second image handed to the parent.
        sViewsWithIds.put(2131362490, 2);
    }

    public ImageItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Reserves zero observable fields. The images at positions 1 and 2 go to the parent in
        // that order.
        super(component, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        this.firstImage.setTag(null);
        this.bindingCompatibilityLayout = (ConstraintLayout) bindings[0];
        this.bindingCompatibilityLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (0x0) != this.mDirtyFlags;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 134 is handled; any other id returns false.
        if (134 == variableId) {
            this.setImageUri((Uri) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    public void setImageUri(Uri imageUri) {
        // A Uri is not observable, so no registration is made, and only a new call to this setter
        // rebinds the image.
        this.imageUri = imageUri;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Uri imageUri = null;
        String imageUrl = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        imageUri = this.imageUri;
        // Mask 0x3 covers both bits. A null Uri leaves imageUrl null, and that null is still
        // passed to the loader.
        if ((dirtyFlags & 0x3L) != 0) {
            if (imageUri != null) {
                imageUrl = imageUri.toString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only firstImage is loaded here, and every argument after the URL is a fixed
            // constant.
            ImageBindingAdapters.bindImageUrl(this.firstImage, imageUrl, 0.1F, null, null, null, 0, 0, 4, null);
        }
    }
}
