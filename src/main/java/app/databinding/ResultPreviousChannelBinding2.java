/*
 * Binds a ResultPreviousChannelViewModel to a screen with a toolbar, a loading overlay and a
 * reverse-ordered RecyclerView. setViewModel registers the model in observer slot 0; its property
 * changes and the setter mark bits in mDirtyFlags. executeBindings then reapplies the loading
 * visibility and, when the model itself was replaced, the list adapter. Toolbar and list layout
 * settings are applied only on the pass after invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import recyclerview.DecorationFactory;
import androidx.appcompat.content.res.AppCompatResources;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.resultpreviouschannel.ResultPreviousChannelViewModel;
import com.caldetix.jasoseol.features.resultpreviouschannel.listadapter.ResultPreviousMessageListAdapter;

public class ResultPreviousChannelBinding2 extends ResultPreviousChannelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached through its binding tag; the constructor maps 4 views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // Bit set of bound properties that still need to be applied to the views
    private long mDirtyFlags = -1L;

    private final CoordinatorLayout coordinatorLayout;
    private final Toolbar toolbar;
    private final FrameLayout loadingContainer;

    public ResultPreviousChannelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ResultPreviousChannelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[2]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag((String) null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag((String) null);
        this.loadingContainer = (FrameLayout) bindings[3];
        this.loadingContainer.setTag((String) null);
        this.recyclerView.setTag((String) null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Field 0 sets 0x1, as setViewModel does, and field 285 sets 0x2; any other field id returns
     * false without marking anything.
     */
    private boolean onModelFieldChanged(ResultPreviousChannelViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResultPreviousChannelViewModel viewModel = this.viewModel;
        ResultPreviousMessageListAdapter adapter = null;
        boolean isLoading = false;
        // 0x7 is any of the model bit 0x1, the field-285 bit 0x2 and the invalidate bit 0x4, and
        // each refreshes loading; the adapter is read only under 0x5. Example: a field-285 change
        // gives 0x2, so loading is read and visibility reapplied, while 0x2 & 0x5 is zero and the
        // adapter binding below is skipped, leaving the null local unused.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                isLoading = viewModel.getLoading();
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (viewModel != null) {
                    adapter = viewModel.getListAdapter();
                }
            }
        }
        // Runs once per invalidateAll: sets the toolbar's up indicator and makes the list
        // fixed-size with reverse layout.
        if ((dirtyFlags & 0x4L) != 0) {
            Drawable resolveUp = AppCompatResources.getDrawable(
                this.toolbar.getContext(),
                2131231064
            );
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, resolveUp);
            RecyclerViewBindingAdapters.setHasFixedSize(this.recyclerView, true);
            RecyclerViewBindingAdapters.setReverseLayout(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.loadingContainer, isLoading);
        }
        // Runs when the model is replaced or after invalidateAll; a null model passes a null
        // adapter, and each run builds a new date header decoration from the root's context.
        if ((dirtyFlags & 0x5L) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(
                this.recyclerView, adapter, null,
                DecorationFactory.createDateHeaderDecoration(this.getRoot().getContext())
            );
        }
    }

    /**
     * Moves observation to the new model, then marks 0x1 so both loading state and adapter are
     * rebound.
     */
    public void setViewModel(ResultPreviousChannelViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which every mask in executeBindings contains, so the next pass
            // reapplies everything.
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
        switch (localFieldId) {
            case 0: {
                return onModelFieldChanged((ResultPreviousChannelViewModel) object, fieldId);
            } default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        boolean b;
        // Only the view model id 529 is accepted; other ids return false.
        if (529 == fieldId) {
            this.setViewModel((ResultPreviousChannelViewModel) value);
            b = true;
        } else {
            b = false;
        }
        return b;
    }
}
