/*
 * Binds a card layout (a container, an image and a button) to an AICardItemViewModel, sending taps
 * on the image to onCloseClicked and taps on the button to onCreateClicked. Changes are kept as
 * bits in dirtyFlags under the object lock. executeBindings reads and clears those bits in one
 * step before it acts. Only a full invalidation, which the constructor starts, installs the two
 * throttled click listeners. A later view-model change needs no rebinding, because the click
 * handler reads the current viewModel field when a tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AICardItemViewModel;
import com.google.android.material.button.MaterialButton;

public class AICardItemBinding2 extends AICardItemBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener clickCallback;
    private final View.OnClickListener clickCallbackSecond;
    /**
     * Bit 1 marks a view-model change and bit 2 a full invalidation. executeBindings acts only on
     * bit 2, so a state of 1 left by setViewModel binds nothing new.
     */
    private long dirtyFlags;
    private final ConstraintLayout constraintLayout;
    private final AppCompatImageView imageView;
    private final MaterialButton button;

    public AICardItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 3 bound views of the root into an array, and the private
        // constructor reads it by index: 0 is the container, 1 the image and 2 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private AICardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots; slot 0 holds the view model that
        // setViewModel registers.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // executeBindings calls getClickBinding on the binding component, so a component without
        // ClickBinding is rejected here at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        this.constraintLayout = constraintLayout2;
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        constraintLayout2.setTag(null);
        AppCompatImageView imageView2 = (AppCompatImageView) bindings[1];
        this.imageView = imageView2;
        imageView2.setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[2];
        this.button = materialButton;
        materialButton.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for the
        // image's close action and 2 for the button's create action.
        this.clickCallback = new ClickListener(this, 1);
        this.clickCallbackSecond = new ClickListener(this, 2);
        // Replaces the initial -1 with the single bit 2 and requests a rebind, so the first
        // executeBindings installs the click listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because bit 2 alone makes executeBindings do all of
            // its work.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 529 is the only variable id this layout accepts. Any other id returns false, so the
        // caller learns the variable was not handled.
        if (529 != variableId) {
            return false;
        }
        setViewModel((AICardItemViewModel) variable);
        return true;
    }

    public void setViewModel(AICardItemViewModel ViewModel) {
        // Registering in slot 0 makes later notifications from this view model reach onFieldChange
        // with localFieldId 0. The listener on the previous view model is dropped.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChange((AICardItemViewModel) object, fieldId);
    }

    private boolean onViewModelChange(AICardItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a notification for the whole object, sets bit 1. Notifications for
        // single properties return false, since executeBindings reads no view-model property.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copying and zeroing under the lock means bits set while the views are being updated
            // survive for the next pass instead of being wiped.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags2 & 2) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.imageView, this.clickCallback, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.button, this.clickCallbackSecond, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                AICardItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCreateClicked();
                }
            }
        } else {
            AICardItemViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onCloseClicked();
            }
        }
    }
}
