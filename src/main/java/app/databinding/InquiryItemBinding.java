/*
 * Makes the root FrameLayout clickable through a PickButtonClickHandler kept in the superclass
 * field viewModel. setItem, also reached through setVariable with id 529, observes the handler at
 * slot 0 and sets bit 1. executeBindings then points one reused OnClickListenerImpl at the handler
 * and installs it on the frame. When the handler is null it installs null instead, which removes
 * the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.inquiry.PickButtonClickHandler;

public class InquiryItemBinding extends InquiryBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    // views
    private final FrameLayout frameLayout;
    // listeners
    private OnClickListenerImpl itemClickListener;

    public InquiryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private InquiryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Bit 2 makes the first pass run even before setItem, leaving the frame with a null
        // listener.
        invalidateAll();
    }

    private boolean onItemChange(PickButtonClickHandler item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        // Property changes other than id 0 are ignored because nothing here reads the handler's
        // properties.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PickButtonClickHandler item = this.viewModel;
        // Mask 3 covers bit 1 (new handler or an id 0 change) and bit 2 (full rebind).
        long itemFlags = dirtyFlags & 3L;
        OnClickListenerImpl itemOnClick;
        if (itemFlags != 0L && item != null) {
            // One listener is created lazily and reused across rebinds; only its target is
            // swapped.
            OnClickListenerImpl cachedListener = this.itemClickListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.itemClickListener = cachedListener;
            }
            itemOnClick = cachedListener.setValue(item);
        } else {
            // Example: setItem(null) sets bit 1, so itemFlags is 1, this branch yields null and
            // the frame's click listener is removed.
            itemOnClick = null;
        }
        if (itemFlags != 0L) {
            frameLayout.setOnClickListener(itemOnClick);
        }
    }

    public void setItem(PickButtonClickHandler item) {
        updateRegistration(0, item);
        this.viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemChange((PickButtonClickHandler) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (529 == variableId) {
            setItem((PickButtonClickHandler) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // Each bit marks a variable or observed property whose views need rebinding.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards clicks to onItemClick of whichever handler setValue last stored; being static, it
     * keeps no reference to the binding.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PickButtonClickHandler value;

        public OnClickListenerImpl setValue(PickButtonClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller remove the view's listener rather
            // than install one whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onItemClick(view);
        }
    }
}
