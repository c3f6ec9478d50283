/*
 * Binds two optional Kotlin callbacks to clicks on a card's icon and button. The setters store a
 * callback, set a dirty bit and request a rebind, but executeBindings acts only on the invalidate
 * bit 0x4, attaching throttled listeners. The callbacks are looked up only when a click reaches
 * _internalCallbackOnClick, so a replaced callback takes effect at the next click without rewiring
 * views. No objects are observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class CardButtonBinding extends SearchResultItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding tags, found by id and stored in slots 3 to 6 of the 7-slot array.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.listIcon, 4);
        sViewsWithIds.put(R.id.iconLeft, 5);
        sViewsWithIds.put(R.id.detailIcon, 6);
    }

    // Bit set of bound properties that still need to be applied to the views
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor; they forward id 2 (secondary) or 1 (primary) to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;
    private final MaterialCardView cardView;
    private final MaterialButton button;

    public CardButtonBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                       bindingComponent,
                       root,
                       7,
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
        // Id 1 runs onSearchClick and id 2 runs onCloseClick; a null callback makes the click do
        // nothing, and the returned Unit is ignored.
        switch (clickId) {
            case 1: {
                Function0<Unit> onSearchClick = this.onSearchClick;
                if (onSearchClick != null) {
                    Unit invoke = onSearchClick.invoke();
                }
                return;
            }
            case 2: {
                Function0<Unit> onCloseClick = this.onCloseClick;
                if (onCloseClick != null) {
                    Unit invoke = onCloseClick.invoke();
                }
                return;
            }
        }
    }

    /**
     * Sets bit 0x2; executeBindings reads nothing for it, since the callback is fetched at click
     * time.
     */
    public void setPrimaryAction(Function0<Unit> value) {
        this.onSearchClick = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // True only after invalidateAll: iconLeft gets the primary listener and button the
        // secondary one, both through the component's ClickBinding.
        if ((dirtyFlags & 0x4L) != 0) {
            ClickBinding binding = mBindingComponent.getClickBinding();
            binding.bindThrottledClick(
                    iconLeft,
                    primaryClickListener,
                    null
            );
            binding = mBindingComponent.getClickBinding();
            binding.bindThrottledClick(
                    button,
                    secondaryClickListener,
                    null
            );
        }
    }

    /**
     * Sets bit 0x1, which like 0x2 triggers a rebind pass that changes no views.
     */
    public void setSecondaryAction(Function0<Unit> value) {
        this.onCloseClick = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(337);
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
            // Assigns exactly 0x4 so the next pass attaches both click listeners.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int fieldId,
            Object object
    ) {
        // Ids 337 and 335 select the secondary and primary action; any other id returns false.
        boolean b = false;
        if (337 == fieldId) {
            this.setSecondaryAction((Function0<Unit>) object);
            b = true;
        } else if (335 == fieldId) {
            this.setPrimaryAction((Function0<Unit>) object);
            b = true;
        }
        return b;
    }

    private CardButtonBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero observed local fields; the super class takes views from slots 6, 1, 5, 3 and 4.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[6],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[5],
                (AnchorTextView) bindings[3],
                (AnchorTextView) bindings[4]
        );
        // Fails unless the component provides the ClickBinding that executeBindings needs.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.iconLeft.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.button = (MaterialButton) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        primaryClickListener = new ClickListener(this, 1);
        secondaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }
}
