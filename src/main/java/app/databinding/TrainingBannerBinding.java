/*
 * Binds a single image view to a TrainingBanner and a TrainingBannerItem view model. The banner
 * decides the image's visibility and URL, while the view model is kept only to receive taps.
 * Setters record bits in mDirtyFlags under the lock on this and request a rebind. executeBindings
 * snapshots and clears those bits, updates the image when the banner bit or the full-refresh bit
 * is set, and attaches a throttled click handler only on a full refresh. A tap passes the current
 * banner to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.main.viewmodels.TrainingBannerItem;

import com.caldetix.jasoseol.core.model.model.TrainingBanner;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;

public class TrainingBannerBinding extends TrainingBannerBinding2 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 is the view model, 0x2 the banner and 0x4 a full refresh. executeBindings sets 0x8
     * and 0x10 on its local copy to mark the branches where the banner is null and non-null.
     */
    private long mDirtyFlags = -1L;

    public TrainingBannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TrainingBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // Fails at construction if the binding component is missing, because executeBindings calls
        // getClickBinding() on it.
        ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so a full refresh both redraws the image and attaches the
                // click handler.
                mDirtyFlags = 0x4L;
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
        if (529 == variableId) {
            setViewModel((app.main.viewmodels.TrainingBannerItem) variable);
        }
        else if (134 == variableId) {
            setBanner((com.caldetix.jasoseol.core.model.model.TrainingBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable com.caldetix.jasoseol.core.model.model.TrainingBanner banner) {
        this.banner = banner;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, so the next pass redoes the visibility and the image URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setViewModel(@Nullable app.main.viewmodels.TrainingBannerItem ViewModel) {
        // The view model is observed in slot 0, but its bit 0x1 is in no view mask. A change
        // matters only when the next tap reads bannerViewModel.
        updateRegistration(0, ViewModel);
        this.bannerViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.main.viewmodels.TrainingBannerItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.main.viewmodels.TrainingBannerItem ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, is recorded. Any other property notification
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.core.model.model.TrainingBanner banner = this.banner;
        // Holds banner != null. It decides both the visibility flag and which URL is used.
        boolean bannerJavaLangObjectNull = false;

        if (((dirtyFlags & 0x6) != 0)) {

                // read (banner) != (null)
                if (banner != null) {
                    bannerJavaLangObjectNull = true;
                }
            if((dirtyFlags & 0x6) != 0) {
                if(bannerJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // read banner.imageUrl
        java.lang.String bannerImageUrl = ((dirtyFlags & 0x10) != 0 && banner != null) ? banner.getImageUrl() : null;
        // read banner != null ? banner.imageUrl : ""
        java.lang.String bannerImageUrlOrEmpty = ((dirtyFlags & 0x6) != 0) ? (bannerJavaLangObjectNull ? bannerImageUrl : "") : null;
        // batch finished

        if ((dirtyFlags & 0x6) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView0, bannerJavaLangObjectNull);
            ImageBindingAdapters.bindImageUrl(this.mboundView0, bannerImageUrlOrEmpty, 0.0F, null, null, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x4) != 0) {

            // The throttled click handler is attached only on a full refresh (bit 0x4).
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, mCallback2, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bannerViewModel
        app.main.viewmodels.TrainingBannerItem bannerViewModel = this.bannerViewModel;
        // banner
        com.caldetix.jasoseol.core.model.model.TrainingBanner banner = this.banner;

        // Does nothing without a view model. The banner is passed even when it is null.
        if (bannerViewModel != null) {

            // read bannerViewModel.onBannerClick(banner)
            bannerViewModel.onBannerClick(banner);
        }
    }
}
