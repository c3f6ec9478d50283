/*
 * Binds one nullable banner-image object to a FrameLayout that holds an image view. setBannerImage
 * and invalidateAll mark a dirty bit and request a rebind; executeBindings later reads the image
 * URL and passes it to bindImageUrl with a drawable loaded from a fixed resource id. The banner
 * object is stored but never registered for observation, so only another call to setBannerImage
 * refreshes the image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BannerImageBinding6 extends BannerBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;

    public BannerImageBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the two tagged views into a two-slot array, with no includes and no
        // id map: slot 0 is the container and slot 1 the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BannerImageBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding there are no observable local fields to track.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.container.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; it replaces the all-ones start value rather
                // than being or-ed into it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the bannerImage variable id; any other id returns false, so the caller can tell
        // this layout has no such variable.
        if (39 == variableId) {
            setBannerImage((com.caldetix.jasoseol.core.model.model.BannerImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerImage(@Nullable com.caldetix.jasoseol.core.model.model.BannerImage BannerImage) {
        this.bannerImage = BannerImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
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
            // Dirty bits are copied and cleared under the lock, so a setter running during this
            // pass leaves its bit for the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerImageImageUrl = null;
        com.caldetix.jasoseol.core.model.model.BannerImage bannerImage = this.bannerImage;
        android.graphics.drawable.Drawable imageViewDrawable = null;
        android.content.Context imageViewGetContext = null;

        // Mask 0x3 covers a new banner (0x1) and a full rebind (0x2); after setBannerImage alone,
        // dirtyFlags is 0x1, so both blocks below run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null banner leaves the URL null, and that null still reaches bindImageUrl.
                if (bannerImage != null) {
                    // read bannerImage.imageUrl
                    bannerImageImageUrl = bannerImage.getImageUrl();
                }


                 {
                    // read imageView.getContext()
                    imageViewGetContext = this.imageView.getContext();
                }
                imageViewDrawable = androidx.core.content.ContextCompat.getDrawable(imageViewGetContext, 2131231181);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.imageView, bannerImageImageUrl, 0f, null, imageViewDrawable, null, 0, 0, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
