/*
 * Binds a banner image model to a single ShapeableImageView inside a ConstraintLayout root. The
 * constructor maps two views, clears their tags and calls invalidateAll, which sets bit 0x2 and
 * requests a rebind. setBannerImage sets bit 0x1 instead. executeBindings later copies and clears
 * the bits under the lock and, when either bit is set, loads the banner's image URL into
 * imageView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BannerImageBinding7 extends ItemBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BannerImageBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's two views by index: 0 is the root and 1 is the image view. The id
        // table is null because no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerImageBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observer slots, because the banner is a plain value that onFieldChange
        // never has to watch.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by 0x2 once
                // the constructor calls this.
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
        // Any other id leaves the binding untouched and is reported with false.
        if (39 == variableId) {
            setBannerImage((com.caldetix.jasoseol.core.model.model.BannerImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerImage(com.caldetix.jasoseol.core.model.model.BannerImage BannerImage) {
        this.banner = BannerImage;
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
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.core.model.model.BannerImage banner = this.banner;
        java.lang.String bannerGetImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (banner != null) {
                    // read banner.imageUrl
                    bannerGetImageUrl = banner.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the invalidate bit 0x2 or the setter bit 0x1. With a null banner, the URL
            // passed is null.
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.imageView, bannerGetImageUrl, 0f, null, null, null, 600, 880, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
