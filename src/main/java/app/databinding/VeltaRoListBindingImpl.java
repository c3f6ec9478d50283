/*
 * Binds a VeltaRoListViewModel and a VeltaRoListAdapter to a list screen with a toolbar, the
 * resume RecyclerView, an empty-state layout, a create button and a container. Setters and model
 * change callbacks set bits in dirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits, reads getLoading and getEmpty only for the bits that need them, and updates
 * the matching views. The create button's clicks go through a ClickListener back to
 * _internalCallbackOnClick, which calls the model.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.airesumelist.VeltaRoListViewModel;
import com.caldetix.jasoseol.features.airesumelist.adapter.VeltaRoListAdapter;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;

public class VeltaRoListBindingImpl extends VeltaRoListBinding implements ClickListener.ClickHandler {
    private static final SparseIntArray sViewsWithIds = null;
    private final CoordinatorLayout coordinator;
    private final LinearLayout emptyLayout;
    private final MaterialButton createButton;
    /**
     * Bit 1 means the model was replaced or all its properties changed, bit 2 means the adapter
     * was set, bit 4 means model field 178 changed, bit 8 means model field 285 changed, and bit
     * 16 means a full invalidation. The -1 start value is replaced by invalidateAll.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener createClickListener;

    public VeltaRoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    private VeltaRoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the 6 mapped views, slots 5, 2 and 1 go to the parent class as a FrameLayout,
        // RecyclerView and Toolbar, while slots 0, 3 and 4 are kept in private fields here.
        super(bindingComponent, root, 1, (FrameLayout) bindings[5], (RecyclerView) bindings[2], (Toolbar) bindings[1]);
        // executeBindings calls mBindingComponent.getClickBinding(), so construction stops here
        // unless a DataBindingComponent was passed in.
        this.ensureBindingComponentIsNotNull(ClickBinding.class);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag((Object) null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag((Object) null);
        this.createButton = (MaterialButton) bindings[4];
        this.createButton.setTag((Object) null);
        this.container.setTag((Object) null);
        this.resumeList.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        this.setRootTag(root);
        this.createClickListener = new ClickListener(this, 1);
        // Sets bit 16, so the first pass runs every block, including the one-time click and
        // toolbar setup.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onModelFieldChanged((VeltaRoListViewModel)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onModelFieldChanged(VeltaRoListViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every source id lands here, since only one ClickListener, id 1, exists. With no model,
        // the click is dropped.
        VeltaRoListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClickCreateButton();
        }

    }

    /**
     * The adapter is not registered with updateRegistration, so only this setter or invalidateAll
     * makes setupRecyclerView run. 6 is the id that setVariable maps to this method.
     */
    public void setAdapter(VeltaRoListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(VeltaRoListViewModel ViewModel) {
        // Registers the model as observed slot 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean viewModelLoading = false;
        VeltaRoListAdapter adapter = this.adapter;
        boolean booleanViewModelEmptyViewModelEmpty = false;
        boolean booleanViewModelEmptyViewModelGetEmpty = false;
        VeltaRoListViewModel viewModel = this.viewModel;
        // 29 = 16|8|4|1, the union of the two model-reading masks. With a null model, loading and
        // empty keep their false defaults.
        if ((dirtyFlags & 29L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
            }

            if ((dirtyFlags & 21L) != 0L) {
                if (viewModel != null) {
                    booleanViewModelEmptyViewModelGetEmpty = viewModel.getEmpty();
                }

                // This is computed even when viewModel is null, so in that case the list gets true
                // and the empty layout gets false.
                booleanViewModelEmptyViewModelEmpty = !booleanViewModelEmptyViewModelGetEmpty;
            }
        }

        // The empty layout and the list are shown alternately.
        if ((dirtyFlags & 21L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.emptyLayout, booleanViewModelEmptyViewModelGetEmpty);
            ViewBindingAdapters2.bindVisibility(this.resumeList, booleanViewModelEmptyViewModelEmpty);
        }

        // Bit 16 is set only by invalidateAll, so the create button's click binding and the
        // toolbar home indicator are applied on the first pass and after each full invalidation,
        // not on model changes.
        if ((dirtyFlags & 16L) != 0L) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.createButton, this.createClickListener, null);
            Context toolbarContext = this.toolbar.getContext();
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbarContext, 2131231064));
        }

        // Example: field 285 sets bit 8. 8 & 25 = 8, so the container is rebound with
        // getLoading(), while 8 & 21 = 0 leaves the empty layout and list untouched.
        if ((dirtyFlags & 25L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.container, viewModelLoading);
        }

        // Mask 18 = 2|16, meaning a new adapter or a full invalidation. The two null arguments are
        // passed unchanged to setupRecyclerView.
        if ((dirtyFlags & 18L) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.resumeList, adapter, null, null);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller the variable does not belong to this
        // binding.
        if (6 == variableId) {
            this.setAdapter((VeltaRoListAdapter)variable);
        } else if (529 != variableId) {
            variableSet = false;
        } else {
            this.setViewModel((VeltaRoListViewModel)variable);
        }

        return variableSet;
    }
}
