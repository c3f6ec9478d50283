/*
 * Binds an image URL and two optional Kotlin callbacks to a card holding two shapeable image
 * views. Setting the URL marks bit 0x4 so the next executeBindings reloads the image. The callback
 * setters mark 0x1 and 0x2, but those change no views because _internalCallbackOnClick reads the
 * callbacks only when a click arrives. Throttled click listeners are attached once, on the pass
 * after invalidateAll sets 0x8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class ShapeableCardBinding extends ProfileImageBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Bit set of bound properties that still need to be applied to the views
    private long mDirtyFlags = -1L;

    /**
     * Created once in the constructor; they forward id 2 or 1 to _internalCallbackOnClick, where
     * the matching callback is fetched.
     */
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;

    private final MaterialCardView cardView;
    private final ShapeableImageView imageView;

    public ShapeableCardBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    public final void _internalCallbackOnClick(
            int clickId,
            View view
    ) {
        // Id 1 runs onImageClick and id 2 runs onRetryClick; a null callback makes the click a
        // no-op and the returned Unit is discarded.
        switch (clickId) {
            case 1: {
                Function0<Unit> onImageClick = this.onImageClick;
                if (onImageClick != null) {
                    Unit invoke = onImageClick.invoke();
                }
                return;
            }
            case 2: {
                Function0<Unit> onRetryClick = this.onRetryClick;
                if (onRetryClick != null) {
                    Unit invoke = onRetryClick.invoke();
                }
                return;
            }
        }
    }

    /**
     * Stores the URL and marks 0x4; the image is reloaded on the next pass whether or not the URL
     * differs from before.
     */
    public void setImageUrl(String value) {
        this.imageUrl = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String imageUrl = this.imageUrl;
        // 0xc is the URL bit 0x4 plus the invalidate bit 0x8, so the first pass after construction
        // also loads the current URL. Only the URL is supplied; the remaining arguments are passed
        // as zero or null.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapters.bindImageUrl(
                    image,
                    imageUrl,
                    0.0f,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    null
            );
        }
        // Only after invalidateAll: image gets the primary listener (id 1) and imageView the
        // secondary one (id 2).
        if ((dirtyFlags & 0x8L) != 0) {
            ClickBinding binding = mBindingComponent.getClickBinding();
            binding.bindThrottledClick(
                    image,
                    primaryClickListener,
                    null
            );
            binding = mBindingComponent.getClickBinding();
            binding.bindThrottledClick(
                    imageView,
                    secondaryClickListener,
                    null
            );
        }
    }

    /**
     * Marks 0x2; no view depends on it, since the callback is read at click time.
     */
    public void setSecondaryAction(Function0<Unit> value) {
        this.onRetryClick = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }

    /**
     * Marks 0x1, which likewise changes no view on the next pass.
     */
    public void setPrimaryAction(Function0<Unit> value) {
        this.onImageClick = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns exactly 0x8, which 0xc also contains, so the next pass both attaches the
            // listeners and loads the image.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No objects are observed, matching the zero local-field count passed to super, so no
        // change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(
            int fieldId,
            Object object
    ) {
        // Ids 338, 330 and 236 route to the primary action, secondary action and URL setters; any
        // other id returns false.
        boolean b = false;
        if (338 == fieldId) {
            this.setPrimaryAction(
                    (Function0<Unit>) object
            );
            b = true;
        } else if (330 == fieldId) {
            this.setSecondaryAction(
                    (Function0<Unit>) object
            );
            b = true;
        } else if (236 == fieldId) {
            this.setImageUrl((String) object);
            b = true;
        }
        return b;
    }

    private ShapeableCardBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ShapeableImageView) bindings[1]
        );
        // Throws unless the component provides a ClickBinding for the throttled clicks.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.image.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ShapeableImageView) bindings[2];
        this.imageView.setTag(null);
        this.setRootTag(root);
        secondaryClickListener = new ClickListener(this, 2);
        primaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
