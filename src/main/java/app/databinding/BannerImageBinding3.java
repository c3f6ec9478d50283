/*
 * Binds a banner item's views: it loads the banner's image URL into the image view and sends
 * throttled card clicks to a click callback along with the current position and banner. Each
 * setter stores its variable in a field shared with the superclass, sets a dirty bit under the
 * instance lock and requests a rebind. executeBindings later takes a snapshot of those bits and
 * updates only the views whose inputs changed. Card clicks arrive through the ClickHandler
 * callback, which reads the fields at click time, so changing the callback or the position needs
 * no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.main.viewmodels.BannerViewModel;
import com.caldetix.jasoseol.core.model.model.BannerImage;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class BannerImageBinding3 extends BannerImageBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout mRoot;
    private final MaterialCardView mCard;
    private final ShapeableImageView mImage;
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags;

    public BannerImageBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three bound views into an array: slot 0 is the root, 1 the card
        // and 2 the image, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BannerImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding can register.
        super(bindingComponent, root, 1);
        // Fails at construction if the binding component supplies no ClickBinding, which
        // executeBindings needs to attach the card click.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCard = (MaterialCardView) bindings[1];
        this.mCard.setTag(null);
        this.mImage = (ShapeableImageView) bindings[2];
        this.mImage.setTag(null);
        setRootTag(root);
        // listeners
        this.mClickListener = new ClickListener(this, 1);
        // Called last so the views and the listener are assigned before the first bind is
        // requested; it replaces the -1 set above with the single full-invalidation bit.
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x1; any other id returns false, so no rebind is requested for it.
     */
    private boolean onChangeImageViewModel(BannerViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (BannerImageBinding3.this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId, View callbackArg_0) {
        // The values are read at click time, so the latest ones passed to the setters are used
        // even if no rebind has run since.
        final BannerImage bannerImage = this.mBannerImage;
        final kotlin.jvm.functions.Function2<Integer, BannerImage, kotlin.Unit> onItemClick = this.mOnBannerClick;
        final Integer position = this.mBannerPosition;
        // A click that arrives before a callback is set does nothing.
        if (onItemClick != null) {
            onItemClick.invoke(position, bannerImage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageViewModel((BannerViewModel) object, fieldId);
        }
        return false;
    }

    public void setBannerImage(BannerImage bannerImage) {
        this.mBannerImage = bannerImage;
        synchronized (BannerImageBinding3.this) {
            // Bit 0x2 is one of the two bits tested by the image-URL mask 0x12 in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setImageViewModel(BannerViewModel viewModel) {
        this.mBannerViewModel = viewModel;
    }

    public void setOnItemClick(kotlin.jvm.functions.Function2<Integer, BannerImage, kotlin.Unit> onItemClick) {
        this.mOnBannerClick = onItemClick;
        synchronized (BannerImageBinding3.this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.mBannerPosition = position;
        synchronized (BannerImageBinding3.this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            setBannerImage((BannerImage) variable);
        } else if (529 == variableId) {
            setImageViewModel((BannerViewModel) variable);
        } else if (334 == variableId) {
            setOnItemClick((kotlin.jvm.functions.Function2<Integer, BannerImage, kotlin.Unit>) variable);
        } else if (151 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 0x10, which executeBindings treats as a
            // full bind that covers both the click setup and the image URL.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a setter that runs during
            // binding sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final BannerImage bannerImage = this.mBannerImage;
        // Example: after setBannerImage alone the flags are 0x2, and 0x2 & 0x12 is nonzero, so
        // only the URL is rebound; a null banner passes a null URL.
        long imageUrlDirty = dirtyFlags & 0x12L;
        final String bannerImageGetImageUrl = imageUrlDirty != 0L && bannerImage != null ? bannerImage.getImageUrl() : null;
        // The throttled listener is attached only on full invalidation, because the listener
        // object never changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.mCard, mClickListener, null);
        }
        if (imageUrlDirty != 0L) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.mImage, bannerImageGetImageUrl, 0.0F, null, null, null, 0, 0, null, null);
        }
    }

}
