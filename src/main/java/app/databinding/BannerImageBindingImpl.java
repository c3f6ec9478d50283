package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.BannerImage;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;

/**
 * Binds a BannerImage's image URL into imageView. Bits: 0x1 banner replaced, 0x2 rebind
 * everything.
 */
public class BannerImageBindingImpl extends BannerImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BannerImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerImageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // There are 0 observed objects. The banner is not watched, so changes inside it do not
        // rebind; only setBanner does.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setBanner((BannerImage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBanner(BannerImage Banner) {
        this.banner = Banner;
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
        long dirtyFlags;
        // Snapshots and clears under the lock, so a change during the pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerImage banner = banner;
        String bannerImageUrl = null;

        // With no banner the URL stays null, and bindImageUrl is still called with it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (banner != null) {
                bannerImageUrl = banner.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the URL varies between passes; every other argument is fixed.
            ImageBindingAdapters.bindImageUrl(this.imageView, bannerImageUrl, 0.0F, null, null, null, 0, 0, null, null);
        }
    }
}
