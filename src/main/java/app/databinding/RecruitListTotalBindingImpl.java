package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldetix.jasoseol.core.constant.RecruitListType;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.SwipeRefreshBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType;
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListOrderViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListTotalViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;

/**
 * Binds the recruit list screen: the refresh/loading state of the list view model, the total count
 * and order toggle of the order view model, the bottom banner and top padding of the total view
 * model, and the adapter. Dirty bits: 1 list, 2 order, 4 total, 8 adapter, 0x10 list property 285,
 * 0x20 order property 507, 0x40 order property 346, 0x80 total property 5, 0x100 total property
 * 47, 0x200 full rebind.
 */
public class RecruitListTotalBindingImpl extends RecruitListTotalBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Views reached by id rather than by binding tag land in slots 9 and 10 of the bindings
        // array.
        viewIdMap.put(2131362995, 9);
        viewIdMap.put(2131362213, 10);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;
    private final AnchorTextView totalCountText;
    private final MaterialCardView bannerCard;
    // listeners
    private OnRefreshListenerImpl refreshListener;
    private final View.OnClickListener latestOrderClickListener;
    private final View.OnClickListener endOrderClickListener;
    private final View.OnClickListener bannerClickListener;
    private final View.OnClickListener bannerCloseClickListener;

    public RecruitListTotalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, one per view index 0 through 10, cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private RecruitListTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed objects, matching local field ids 0 to 2 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[1]
                , (View) bindings[10]
                , (AppCompatImageView) bindings[8]
                , (RecyclerView) bindings[6]
                , (SwipeRefreshLayout) bindings[5]
                , (AnchorTextView) bindings[9]
                , (AnchorTextView) bindings[4]
                , (AnchorTextView) bindings[3]
        );
        // Fails at construction rather than at the first bind if the component has no
        // ClickBinding, which executeBindings needs for the banner clicks.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.recyclerView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.totalCountText = (AnchorTextView) bindings[2];
        this.totalCountText.setTag(null);
        this.bannerCard = (MaterialCardView) bindings[7];
        this.bannerCard.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Each source id is routed back through onCallbackClick, so these four listeners are built
        // once and outlive view-model swaps.
        latestOrderClickListener = new ClickListener(this, 1);
        endOrderClickListener = new ClickListener(this, 2);
        bannerClickListener = new ClickListener(this, 3);
        bannerCloseClickListener = new ClickListener(this, 4);
        // Replaces the all-ones initial flags with just the full-rebind bit, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    /**
     * Returns true only for property ids this layout reads, so other changes cause no rebind. Id 0
     * means the whole object changed.
     */
    private boolean onOrderViewModelChange(RecruitListOrderViewModel orderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 507) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 346) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onListViewModelChange(RecruitListViewModel listViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 285) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onTotalViewModelChange(RecruitListTotalViewModel totalViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Source ids: 1 latest order, 2 end order, 3 banner, 4 banner close. The view model is read at
     * click time, and a null one makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        RecruitListTotalViewModel totalViewModel = this.totalViewModel;
                        if (totalViewModel != null) {
                            totalViewModel.onClickBottomBannerClose();
                        }
                    }
                } else {
                    RecruitListTotalViewModel totalViewModel = this.totalViewModel;
                    if (totalViewModel != null) {
                        totalViewModel.onClickBottomBanner();
                    }
                }
            } else {
                RecruitListOrderViewModel orderViewModel = this.orderViewModel;
                if (orderViewModel != null) {
                    orderViewModel.onClickOrder(RecruitOrderType.END, RecruitListType.TOTAL);
                }
            }
        } else {
            RecruitListOrderViewModel orderViewModel = this.orderViewModel;
            if (orderViewModel != null) {
                orderViewModel.onClickOrder(RecruitOrderType.LATEST, RecruitListType.TOTAL);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a change that arrives while binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecruitListViewModel listViewModel = this.recruitListViewModel;
        RecruitListOrderViewModel orderViewModel = this.orderViewModel;
        ConcatAdapter concatAdapter = this.concatAdapter;
        RecruitListTotalViewModel totalViewModel = this.totalViewModel;
        OnRefreshListenerImpl listViewModelRefreshListener;
        boolean loading;
        // Loading depends on the list view model or its property 285; the refresh listener only on
        // the view model itself.
        if ((dirtyFlags & 0x211L) != 0L) {
            if ((dirtyFlags & 0x201L) != 0L && listViewModel != null) {
                OnRefreshListenerImpl cachedListener = refreshListener;
                if (cachedListener == null) {
                    cachedListener = new OnRefreshListenerImpl();
                    refreshListener = cachedListener;
                }
                // One cached listener is repointed at each new view model. setValue returns null
                // for a null model, so the listener is then cleared.
                listViewModelRefreshListener = cachedListener.setValue(listViewModel);
            } else {
                listViewModelRefreshListener = null;
            }
            loading = listViewModel != null ? listViewModel.getLoading() : false;
        } else {
            loading = false;
            listViewModelRefreshListener = null;
        }
        boolean bannerVisible = true;
        String totalRecruitCount;
        int countColor;
        int latestColor;
        int endColor;
        // 0x262 covers the order view model, property 507 (count) and property 346 (order).
        if ((dirtyFlags & 0x262L) != 0L) {
            long countFlags = dirtyFlags & 0x222L;
            if (countFlags != 0L) {
                if (orderViewModel != null) {
                    totalRecruitCount = orderViewModel.getTotalRecruitCount();
                } else {
                    totalRecruitCount = null;
                }
                boolean isZero;
                // Only the exact string "0" counts as zero; null or "00" get the non-zero color.
                // For example "0" takes color 2131099802 and "12" takes 2131099694.
                if (totalRecruitCount != null) {
                    isZero = totalRecruitCount.equals("0");
                } else {
                    isZero = false;
                }
                if (countFlags != 0L) {
                    dirtyFlags |= isZero ? 131072L : 65536L;
                }
                countColor = isZero ? ViewDataBinding.getColorFromResource(totalCountText, 2131099802)
                        : ViewDataBinding.getColorFromResource(totalCountText, 2131099694);
            } else {
                totalRecruitCount = null;
                countColor = 0;
            }
            long orderFlags = dirtyFlags & 0x242L;
            if (orderFlags != 0L) {
                RecruitOrderType order;
                if (orderViewModel != null) {
                    order = orderViewModel.getOrder();
                } else {
                    order = null;
                }
                RecruitOrderType latest = RecruitOrderType.LATEST;
                // A null order counts as not latest, so the end option is highlighted.
                boolean isLatest = order == latest;
                boolean isNotLatest = order != latest;
                if (orderFlags != 0L) {
                    dirtyFlags |= isLatest ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x242L) != 0L) {
                    dirtyFlags |= isNotLatest ? 8192L : 4096L;
                }
                AnchorTextView latestText = this.countText;
                // The two options always get opposite colors: with LATEST, countText takes
                // 2131099694 and emptyText 2131099803, otherwise the reverse.
                latestColor = isLatest ? ViewDataBinding.getColorFromResource(latestText, 2131099694)
                        : ViewDataBinding.getColorFromResource(latestText, 2131099803);
                endColor = isNotLatest ? ViewDataBinding.getColorFromResource(emptyText, 2131099694)
                        : ViewDataBinding.getColorFromResource(emptyText, 2131099803);
            } else {
                endColor = 0;
                latestColor = 0;
            }
        } else {
            endColor = 0;
            totalRecruitCount = null;
            countColor = 0;
            latestColor = 0;
        }
        float paddingTop = 0.0F;
        if ((dirtyFlags & 0x384L) != 0L) {
            // The banner shows only when its visibility bits are dirty and the Boolean unboxes to
            // true; a null view model or null value hides it.
            if ((dirtyFlags & 0x304L) == 0L || !ViewDataBinding.safeUnbox(
                    totalViewModel != null ? totalViewModel.getBottomBannerVisibility() : null)) {
                bannerVisible = false;
            }
            long adFlags = dirtyFlags & 0x284L;
            if (adFlags != 0L) {
                boolean adEmpty;
                if (totalViewModel != null) {
                    adEmpty = totalViewModel.getAdEmpty();
                } else {
                    adEmpty = false;
                }
                if (adFlags != 0L) {
                    dirtyFlags |= adEmpty ? 2048L : 1024L;
                }
                // Top padding switches between two dimensions on whether the ad is empty; a null
                // view model counts as not empty.
                paddingTop = recyclerView.getResources().getDimension(adEmpty ? 2131165284 : 2131165265);
            }
        } else {
            bannerVisible = false;
        }
        // Listeners, decoration and the constraint layout hookup depend on no variable, so they
        // are set only on a full rebind.
        if ((0x200L & dirtyFlags) != 0L) {
            ViewBindingAdapters.bindToRecyclerView(rootLayout, recyclerView);
            mBindingComponent.getClickBinding().bindThrottledClick(iconImage, this.bannerCloseClickListener, null);
            RecyclerViewBindingAdapters.setDecoration(recyclerView, null);
            mBindingComponent.getClickBinding().bindThrottledClick(bannerCard, bannerClickListener, null);
            emptyText.setOnClickListener(endOrderClickListener);
            this.countText.setOnClickListener(latestOrderClickListener);
        }
        if ((dirtyFlags & 0x284L) != 0L) {
            ViewBindingAdapter.setPaddingTop(recyclerView, paddingTop);
        }
        if ((0x208L & dirtyFlags) != 0L) {
            RecyclerViewBindingAdapters.setAdapter(recyclerView, concatAdapter, null, null);
        }
        if ((dirtyFlags & 0x222L) != 0L) {
            TextViewBindingAdapter.setText(totalCountText, totalRecruitCount);
            totalCountText.setTextColor(countColor);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            ViewBindingAdapters.setVisible(bannerCard, bannerVisible);
        }
        // Applied on every list view model change, so a null model removes the refresh listener.
        if ((0x201L & dirtyFlags) != 0L) {
            SwipeRefreshBindingAdapters.setOnRefreshListener(swipeRefreshLayout, listViewModelRefreshListener);
        }
        if ((0x211L & dirtyFlags) != 0L) {
            SwipeRefreshBindingAdapters.setRefreshing(swipeRefreshLayout, loading);
        }
        if ((dirtyFlags & 0x242L) != 0L) {
            emptyText.setTextColor(endColor);
            this.countText.setTextColor(latestColor);
        }
    }

    public void setConcatAdapter(ConcatAdapter concatAdapter) {
        this.concatAdapter = concatAdapter;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(283);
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

    /**
     * Registers the new observable under local id 1 before storing it, replacing the observer on
     * the previous one.
     */
    public void setOrderViewModel(RecruitListOrderViewModel orderViewModel) {
        updateRegistration(1, orderViewModel);
        this.orderViewModel = orderViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    public void setListViewModel(RecruitListViewModel listViewModel) {
        updateRegistration(0, listViewModel);
        this.recruitListViewModel = listViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    public void setTotalViewModel(RecruitListTotalViewModel totalViewModel) {
        updateRegistration(2, totalViewModel);
        this.totalViewModel = totalViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Local ids 0, 1, 2 are the list, order and total view models as registered by their setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onTotalViewModelChange((RecruitListTotalViewModel) object, fieldId);
            }
            return onOrderViewModelChange((RecruitListOrderViewModel) object, fieldId);
        }
        return onListViewModelChange((RecruitListViewModel) object, fieldId);
    }

    /**
     * Variable ids: 350 list, 347 order, 283 adapter, 529 total. Any other id returns false and
     * leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (350 == variableId) {
            setListViewModel((RecruitListViewModel) variable);
        } else if (347 == variableId) {
            setOrderViewModel((RecruitListOrderViewModel) variable);
        } else if (283 == variableId) {
            setConcatAdapter((ConcatAdapter) variable);
        } else {
            if (529 != variableId) {
                return false;
            }
            setTotalViewModel((RecruitListTotalViewModel) variable);
        }
        return true;
    }

    // Each bit marks a variable or observed property whose views need rebinding.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards pull-to-refresh to the list view model. Installed only while that model is
     * non-null, since onRefresh does not check it.
     */
    public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {
        private RecruitListViewModel value;

        @Override
        public void onRefresh() {
            value.refresh();
        }

        public OnRefreshListenerImpl setValue(RecruitListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
