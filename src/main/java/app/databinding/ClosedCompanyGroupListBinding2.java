/*
 * Binds a list screen to a ClosedCompanyGroupListViewModel, two list adapters and a fragment. The
 * screen holds two RecyclerViews, a divider, a loading frame, an empty-state container and several
 * text views. Setters and observer callbacks each OR one bit into dirtyFlags; the view model and
 * four StateFlows it exposes occupy observable slots 0 to 4. executeBindings takes a snapshot of
 * the flags, re-reads only the flows whose masks are dirty, and re-registers each flow so later
 * emissions return through onFieldChange. It then updates only the views whose masks overlap the
 * snapshot, and a tap on the title text asks the fragment to open more content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.ClosedCompanyGroupListFragment;
import com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.ClosedCompanyGroupListViewModel;
import com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.adapter.ClosedCompanyGroupListAdapter;
import com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.adapter.SearchEmploymentsListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlinx.coroutines.flow.StateFlow;

public class ClosedCompanyGroupListBinding2 extends ClosedCompanyGroupListBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps one plain view id to binding index 9, so mapBindings can place that view in the array
     * beside the tagged views. The AnchorTextView at index 9 is found by id rather than by tag,
     * which is why it has no tag to clear below.
     */
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener clickCallback;
    /**
     * Bits: 1 empty flow, 2 company-groups flow, 4 total-visibility flow, 8 view model, 16
     * employment-companies flow, 32 fragment, 64 group adapter, 128 employments adapter, 256
     * view-model property 285, 512 full invalidation. executeBindings also sets 1024 or 2048 on
     * its local copy.
     */
    private long dirtyFlags;
    private final CoordinatorLayout coordinatorLayout;
    private final ConstraintLayout constraintLayout;
    private final FrameLayout frameLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363004, 9);
    }

    public ClosedCompanyGroupListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ClosedCompanyGroupListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable slots, matching the five cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5, (View) bindings[4], (RecyclerView) bindings[3], (RecyclerView) bindings[6], (AnchorTextView) bindings[1], (AnchorTextView) bindings[9], (AnchorTextView) bindings[2], (AnchorTextView) bindings[5]);
        this.dirtyFlags = -1;
        // executeBindings calls getClickBinding on the binding component, so a component lacking
        // it fails here instead of at the first bind.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.divider.setTag(null);
        CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout = coordinatorLayout2;
        coordinatorLayout2.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[7];
        this.constraintLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) bindings[8];
        this.frameLayout = frameLayout2;
        frameLayout2.setTag(null);
        this.groupRecyclerView.setTag(null);
        this.employmentsRecyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one created, and _internalCallbackOnClick does not inspect the
        // id.
        this.clickCallback = new ClickListener(this, 1);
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
            // Every view mask in executeBindings includes 512, so a full invalidation refreshes
            // every view and installs the title click listener.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Each accepted id is cast to its setter's parameter type, so a value of the wrong type
        // throws ClassCastException. Any unknown id returns false.
        if (208 == variableId) {
            setFragment((ClosedCompanyGroupListFragment) variable);
        } else if (101 == variableId) {
            setGroupAdapter((ClosedCompanyGroupListAdapter) variable);
        } else if (435 == variableId) {
            setEmploymentsAdapter((SearchEmploymentsListAdapter) variable);
        } else if (529 != variableId) {
            return false;
        } else {
            setViewModel((ClosedCompanyGroupListViewModel) variable);
        }
        return true;
    }

    public void setFragment(ClosedCompanyGroupListFragment Fragment) {
        // Bit 32 appears in no view mask. The click handler reads this.fragment at tap time, so a
        // new fragment takes effect with no view update.
        this.fragment = Fragment;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    public void setGroupAdapter(ClosedCompanyGroupListAdapter GroupAdapter) {
        this.groupAdapter = GroupAdapter;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    public void setEmploymentsAdapter(SearchEmploymentsListAdapter EmploymentsAdapter) {
        this.employmentsAdapter = EmploymentsAdapter;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }

    public void setViewModel(ClosedCompanyGroupListViewModel ViewModel) {
        // Slot 3 links the view model's own notifications to onViewModelChange. Its four flows are
        // registered separately, in slots 0, 1, 2 and 4, by executeBindings.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmptyChange((StateFlow) object, fieldId);
            case 1:
                return onCompanyGroupsEmptyChange((StateFlow) object, fieldId);
            case 2:
                return onTotalCompanyGroupsVisibilityChange((StateFlow) object, fieldId);
            case 3:
                return onViewModelChange((ClosedCompanyGroupListViewModel) object, fieldId);
            case 4:
                return onEmploymentCompaniesEmptyChange((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Like the other flow callbacks below, only fieldId 0 counts; it sets the bit that belongs to
     * this slot, here 1 for slot 0.
     */
    private boolean onEmptyChange(StateFlow<Boolean> StateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onCompanyGroupsEmptyChange(StateFlow<Integer> StateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onTotalCompanyGroupsVisibilityChange(StateFlow<Boolean> StateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 dirties the whole view model through bit 8. Property 285 sets bit 256, which
     * appears only in the loading mask 776, so that notification refreshes just the loading frame.
     */
    private boolean onViewModelChange(ClosedCompanyGroupListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 285) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    private boolean onEmploymentCompaniesEmptyChange(StateFlow<Integer> StateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClosedCompanyGroupListAdapter adapter = this.groupAdapter;
        SearchEmploymentsListAdapter searchEmploymentsListAdapter = this.employmentsAdapter;
        ClosedCompanyGroupListViewModel ViewModel = this.viewModel;
        boolean loading;
        boolean empty;
        boolean companyGroupsEmpty;
        boolean totalCompanyGroupsVisible;
        StateFlow<Integer> employmentCompaniesEmpty;
        Integer employmentCompaniesEmptyValue;
        boolean employmentCompaniesEmptyFlag;
        // 0x31f is 799, the union of the view model, its four flow bits, property 285 and full
        // invalidation. When only adapter or fragment bits are set, this block is skipped and
        // every view-model value keeps its default.
        if ((dirtyFlags2 & 0x31f) != 0) {
            // 776 is 512+256+8. loading falls back to false when the view model is null.
            loading = (dirtyFlags2 & 776) != 0 && ViewModel != null ? ViewModel.getLoading() : false;
            if ((dirtyFlags2 & 521) != 0) {
                StateFlow<Boolean> emptyFlow;
                if (ViewModel != null) {
                    emptyFlow = ViewModel.getEmpty();
                } else {
                    emptyFlow = null;
                }
                // Re-registering slot 0 moves the observer onto the current flow, or drops it when
                // the flow is null, so a later emission sets bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, emptyFlow);
                // safeUnbox yields false for a null Boolean, so a missing flow or value passes
                // false to the empty container.
                empty = ViewDataBinding.safeUnbox(emptyFlow != null ? emptyFlow.getValue() : null);
            } else {
                empty = false;
            }
            // 538 is 512+16+8+2. The employment flow's bit 16 is included because the divider,
            // which is driven by this same mask, depends on both flows.
            long companyGroupsFlags = dirtyFlags2 & 538;
            if (companyGroupsFlags != 0) {
                StateFlow<Integer> companyGroupsEmptyFlow;
                if (ViewModel != null) {
                    companyGroupsEmptyFlow = ViewModel.getCompanyGroupsEmpty();
                } else {
                    companyGroupsEmptyFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, companyGroupsEmptyFlow);
                // Only a value of -1 gives true; a null flow unboxes to 0 and gives false. For
                // example, a value of 3 gives false and sets 1024 locally, while -1 gives true and
                // sets 2048.
                if (ViewDataBinding.safeUnbox(companyGroupsEmptyFlow != null ? companyGroupsEmptyFlow.getValue() : null) == -1) {
                    companyGroupsEmpty = true;
                } else {
                    companyGroupsEmpty = false;
                }
                if (companyGroupsFlags != 0) {
                    if (companyGroupsEmpty) {
                        dirtyFlags2 |= 2048;
                    } else {
                        dirtyFlags2 |= 1024;
                    }
                }
            } else {
                companyGroupsEmpty = false;
            }
            if ((dirtyFlags2 & 524) != 0) {
                StateFlow<Boolean> totalCompanyGroupsVisibility;
                if (ViewModel != null) {
                    totalCompanyGroupsVisibility = ViewModel.getTotalCompanyGroupsVisibility();
                } else {
                    totalCompanyGroupsVisibility = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, totalCompanyGroupsVisibility);
                totalCompanyGroupsVisible = ViewDataBinding.safeUnbox(totalCompanyGroupsVisibility != null
                        ? totalCompanyGroupsVisibility.getValue() : null);
            } else {
                totalCompanyGroupsVisible = false;
            }
            // 536 is 512+16+8, so when only bit 2 changed this block is skipped and
            // employmentCompaniesEmpty stays null.
            if ((dirtyFlags2 & 536) != 0) {
                if (ViewModel != null) {
                    employmentCompaniesEmpty = ViewModel.getEmploymentCompaniesEmpty();
                } else {
                    employmentCompaniesEmpty = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, employmentCompaniesEmpty);
                if (employmentCompaniesEmpty != null) {
                    employmentCompaniesEmptyValue = employmentCompaniesEmpty.getValue();
                } else {
                    employmentCompaniesEmptyValue = null;
                }
                if (ViewDataBinding.safeUnbox(employmentCompaniesEmptyValue) == -1) {
                    employmentCompaniesEmptyFlag = true;
                } else {
                    employmentCompaniesEmptyFlag = false;
                }
            } else {
                employmentCompaniesEmptyValue = null;
                employmentCompaniesEmptyFlag = false;
                employmentCompaniesEmpty = null;
            }
        } else {
            employmentCompaniesEmptyValue = null;
            employmentCompaniesEmptyFlag = false;
            loading = false;
            totalCompanyGroupsVisible = false;
            companyGroupsEmpty = false;
            employmentCompaniesEmpty = null;
            empty = false;
        }
        // Bit 2048 means companyGroupsEmpty is true, so the divider needs the employment flag, and
        // the flow is fetched here in case the block above was skipped. Example: the
        // company-groups flow alone emits -1, the snapshot is 2, the 536 block is skipped, and
        // this read makes the flag true when the employment flow also holds -1.
        if ((dirtyFlags2 & 2048) != 0) {
            if (ViewModel != null) {
                employmentCompaniesEmpty = ViewModel.getEmploymentCompaniesEmpty();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, employmentCompaniesEmpty);
            employmentCompaniesEmptyFlag = ViewDataBinding.safeUnbox(employmentCompaniesEmpty != null
                    ? employmentCompaniesEmpty.getValue() : employmentCompaniesEmptyValue) == -1;
        }
        long dividerFlags = dirtyFlags2 & 538;
        // The divider receives true only when both flows hold -1. When companyGroupsEmpty is
        // false, the employment flag is not consulted.
        boolean dividerVisible = dividerFlags != 0 ? companyGroupsEmpty ? employmentCompaniesEmptyFlag : false : false;
        if (dividerFlags != 0) {
            ViewBindingAdapters2.bindVisibility(this.divider, dividerVisible);
        }
        if ((dirtyFlags2 & 521) != 0) {
            // 521 is 512+8+1.
            ViewBindingAdapters2.bindVisibility(this.constraintLayout, empty);
        }
        if ((dirtyFlags2 & 776) != 0) {
            ViewBindingAdapters2.bindVisibility(this.frameLayout, loading);
        }
        // 522 is 512+8+2; the group list and emptyText receive the same boolean.
        if ((522 & dirtyFlags2) != 0) {
            ViewBindingAdapters2.bindVisibility(this.groupRecyclerView, companyGroupsEmpty);
            ViewBindingAdapters2.bindVisibility(this.emptyText, companyGroupsEmpty);
        }
        // 576 is 512+64 and 640 is 512+128, so each adapter is re-attached only when its own
        // setter ran or on a full invalidation.
        if ((576 & dirtyFlags2) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.groupRecyclerView, adapter, null, null);
        }
        if ((536 & dirtyFlags2) != 0) {
            ViewBindingAdapters2.bindVisibility(this.employmentsRecyclerView, employmentCompaniesEmptyFlag);
            ViewBindingAdapters2.bindVisibility(this.actionText, employmentCompaniesEmptyFlag);
        }
        if ((640 & dirtyFlags2) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.employmentsRecyclerView, searchEmploymentsListAdapter, null, null);
        }
        // 524 is 512+8+4.
        if ((524 & dirtyFlags2) != 0) {
            ViewBindingAdapters2.bindVisibility(this.titleText, totalCompanyGroupsVisible);
        }
        if ((dirtyFlags2 & 512) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.titleText, this.clickCallback, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ClosedCompanyGroupListFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.openMoreContent();
        }
    }
}
