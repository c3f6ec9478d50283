/*
 * Binds a list screen made of an app bar with toolbar and title, a recycler view, an empty-state
 * text and a loading container. Setters and view-model property callbacks each set a bit in
 * interfaceFlags and request a rebind. executeBindings takes and clears those bits under a lock,
 * reads only the inputs behind the set bits, then applies each view update whose mask overlaps
 * them. invalidateAll sets the one bit that every mask contains, so it forces a complete pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.morecontent.LayoutPaddingData;
import com.caldetix.jasoseol.features.morecontent.MoreContentListAdapter;
import com.caldetix.jasoseol.features.morecontent.MoreContentViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import padding.LayoutPaddingAdapter;
import resources.DrawableResolver;

public class MoreContentBinding2 extends MoreContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final Toolbar toolbar;
    @NonNull
    private final AnchorTextView titleText;
    @NonNull
    private final AnchorTextView emptyText;
    /**
     * Dirty bits: 1 view model replaced, 2 itemDecoration, 4 adapter, 8 toolbarTitle, 16
     * scrollListener, 32/64/128 the view-model properties behind padding, loading and empty text,
     * 256 full rebind.
     */
    private long interfaceFlags = -1L;

    public MoreContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Maps view-model property change ids to dirty bits. Id 0 means the whole object changed and
     * sets bit 1, which every view-model-derived mask includes. Unknown ids return false and set
     * nothing.
     */
    private boolean onChangeViewModel(MoreContentViewModel moreContentViewModel, int interfaceId) {
        if (interfaceId == 0) {
            synchronized (this) {
                this.interfaceFlags |= 1L;
            }

            return true;
        } else if (interfaceId == 281) {
            synchronized (this) {
                this.interfaceFlags |= 32L;
            }

            return true;
        } else if (interfaceId == 285) {
            synchronized (this) {
                this.interfaceFlags |= 64L;
            }

            return true;
        } else if (interfaceId == 181) {
            synchronized (this) {
                this.interfaceFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long interfaceFlags;
        // Snapshot then clear under the lock, so a setter running during this pass leaves its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            interfaceFlags = this.interfaceFlags;
            this.interfaceFlags = 0L;
        }

        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;

        MoreContentListAdapter adapter = this.adapter;

        String toolbarTitle = this.toolbarTitle;

        RecyclerView.LayoutManager scrollListener = this.scrollListener;

        MoreContentViewModel viewModel = this.viewModel;

        boolean loadingValue = false;
        // The title mask 0x108 is bit 8 (toolbarTitle) plus the full-rebind bit.
        long interfaceFlagsValue0 = interfaceFlags & 0x108L;
        int titleMissing = 0;

        String moreContentViewModelEmptyText = null;
        boolean hasText = false;
        LayoutPaddingData layoutPaddingData = null;
        if (interfaceFlagsValue0 != 0L) {
            // A null title is replaced by a string resource further down; a non-null one, even an
            // empty one, is shown as is.
            if (toolbarTitle == null) {
                titleMissing = 1;
            } else {
                titleMissing = 0;
            }

            if (interfaceFlagsValue0 != 0L) {
                if (titleMissing != 0) {
                    interfaceFlags |= 1024;
                } else {
                    interfaceFlags |= 512;
                }
            }
        }

        // 0x1e1 is the union of the three view-model masks below, so the view model is read only
        // when the object itself or one of its properties is dirty. With a null view model,
        // loading stays false and the empty text and padding stay null.
        if ((interfaceFlags & 0x1e1L) != 0L) {
            if ((interfaceFlags & 0x141L) != 0L) {
                if (viewModel != null) {
                    loadingValue = viewModel.getLoading();
                }
            }

            if ((interfaceFlags & 0x181L) != 0L) {
                if (viewModel != null) {
                    moreContentViewModelEmptyText = viewModel.getEmptyText();
                }

                // A missing text counts as non-empty here.
                hasText = !((moreContentViewModelEmptyText != null) ? moreContentViewModelEmptyText.isEmpty() : false);
            }

            if ((interfaceFlags & 0x121L) != 0L) {
                if (viewModel != null) {
                    layoutPaddingData = viewModel.getLayoutPaddingData();
                }
            }
        }

        // Outside a title pass toolbarTitle is nulled, but the same mask skips setText below, so
        // the view keeps its text.
        long interfaceFlagsValue1 = interfaceFlags & 0x108L;
        if (interfaceFlagsValue1 != 0L) {
            if (titleMissing != 0) {
                toolbarTitle = this.titleText.getResources().getString(2131886607);
            }
        } else {
            toolbarTitle = null;
        }

        // Bit 256 alone: lift-on-scroll, the absence of an item animator and the home indicator
        // drawable are set only on a full rebind.
        if ((interfaceFlags & 0x100L) != 0L) {
            ViewBindingAdapters2.setLiftOnScroll(this.appBar, this.recyclerView);
            RecyclerViewBindingAdapters.setItemAnimator(this.recyclerView, null);
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, DrawableResolver.getDrawable(this.toolbar.getContext(), 2131231064));
        }

        if ((interfaceFlags & 0x121L) != 0L) {
            LayoutPaddingAdapter.setLayoutPadding(this.recyclerView, layoutPaddingData);
        }

        // 0x116 covers adapter, itemDecoration, scrollListener and full rebind, so changing any
        // one of them calls setupRecyclerView with all three current values. Example: setAdapter
        // sets bit 4, and a pass with flags 4 runs only this block, because 4 & 0x116 is nonzero
        // while every other mask misses it.
        if ((interfaceFlags & 0x116L) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, scrollListener, itemDecoration);
        }

        if (interfaceFlagsValue1 != 0L) {
            TextViewBindingAdapter.setText(this.titleText, toolbarTitle);
        }

        // The empty text and its visibility are updated together on bit 1, 128 or 256.
        if ((interfaceFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, moreContentViewModelEmptyText);
            ViewBindingAdapters2.bindVisibility(this.emptyText, hasText);
        }

        // The container's visibility follows the loading value.
        if ((interfaceFlags & 0x141L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.container, loadingValue);
        }
    }

    /**
     * Stores the ItemDecoration argument in itemDecoration and sets bit 2, which only the recycler
     * setup mask reads. Property id 138 is notified.
     */
    public void setLayoutManager(@Nullable RecyclerView.ItemDecoration layoutManager) {

        this.itemDecoration = layoutManager;
        synchronized (this) {
            this.interfaceFlags |= 2L;
        }

        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    /**
     * Stores the LayoutManager argument in scrollListener, which executeBindings passes to
     * setupRecyclerView between the adapter and the item decoration. Bit 16 feeds only that block.
     */
    public void setItemDecoration(@Nullable RecyclerView.LayoutManager itemDecoration) {

        this.scrollListener = itemDecoration;
        synchronized (this) {
            this.interfaceFlags |= 16L;
        }

        this.notifyPropertyChanged(280);
        super.requestRebind();
    }

    public void setAdapter(@Nullable MoreContentListAdapter adapter) {

        this.adapter = adapter;
        synchronized (this) {
            this.interfaceFlags |= 4L;
        }

        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return this.interfaceFlags != 0L;
        }

    }

    /**
     * Stores the string in toolbarTitle, so it becomes the title text. Bit 8 triggers only the
     * title block.
     */
    public void setEmptyText(@Nullable String emptyText) {

        this.toolbarTitle = emptyText;
        synchronized (this) {
            this.interfaceFlags |= 8L;
        }

        this.notifyPropertyChanged(490);
        super.requestRebind();
    }

    /**
     * Overwrites the flags with 256 rather than ORing. Pending bits are dropped, but every mask
     * includes 256, so nothing is missed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.interfaceFlags = 256L;
        }

        super.requestRebind();
    }

    /**
     * updateRegistration on local field 0 observes this view model, routing its property changes
     * through onFieldChange to onChangeViewModel. A pass with a null view model binds defaults: no
     * loading, no empty text and no padding.
     */
    public void setViewModel(@Nullable MoreContentViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            this.interfaceFlags |= 1L;
        }

        this.notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object source, int interfaceId) {
        return switch (localFieldId) {
            case 0 -> this.onChangeViewModel((MoreContentViewModel) source, interfaceId);
            default -> false;
        };

    }

    /**
     * Dispatches by data-binding variable id to the matching setter, and unknown ids return false.
     * A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int interfaceId, @Nullable Object variable) {
        boolean flag = true;

        if (138 == interfaceId) {
            this.setLayoutManager((RecyclerView.ItemDecoration) variable);
        } else if (283 == interfaceId) {
            this.setAdapter((MoreContentListAdapter) variable);
        } else if (490 == interfaceId) {
            this.setEmptyText((String) variable);
        } else if (280 == interfaceId) {
            this.setItemDecoration((RecyclerView.LayoutManager) variable);
        } else if (529 == interfaceId) {
            this.setViewModel((MoreContentViewModel) variable);
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * Slots from mapBindings are 0 coordinator, 1 app bar, 2 toolbar, 3 title, 4 recycler view, 5
     * container and 6 empty text. Tags are cleared after mapping, and the closing invalidateAll
     * schedules the first full pass.
     */
    private MoreContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[4], (FrameLayout) bindings[5]);

        this.appBar.setTag(null);

        this.coordinator.setTag(null);

        this.recyclerView.setTag(null);

        this.toolbar = (Toolbar) bindings[2];
        this.toolbar.setTag(null);

        this.titleText = (AnchorTextView) bindings[3];
        this.titleText.setTag(null);

        this.emptyText = (AnchorTextView) bindings[6];
        this.emptyText.setTag(null);

        this.container.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

}
