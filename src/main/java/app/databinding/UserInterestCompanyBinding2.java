/*
 * Binds a summary of two counts from a UserInterestCompanyViewModel, one for interest duties and
 * one for interest companies, each shown inside a clickable ConstraintLayout. setViewModel and the
 * view model's property changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, formats the counts through a string resource, and updates only the
 * views whose mask matches. Bit 1 is the view model, 2 the property 248 for the duty count, 4 the
 * property 247 for the company count, and 8 the static setup. Clicks go through two cached
 * listener objects that forward to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.features.userinfomodification.UserInterestCompanyViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class UserInterestCompanyBinding2 extends UserInterestCompanyBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Of the nine mapped slots, these ids fill 5 to 8, which go to the superclass; slots 0 to
        // 4 are the layouts and count views kept as fields below.
        sViewsWithIds.put(2131363060, 5);
        sViewsWithIds.put(2131363061, 6);
        sViewsWithIds.put(2131363058, 7);
        sViewsWithIds.put(2131363059, 8);
    }

    private final LinearLayout mInterestLayout;
    private final ConstraintLayout mInterestDutyLayout;
    private final AnchorTextView mInterestDutyCount;
    private final ConstraintLayout mInterestCompanyLayout;
    private final AnchorTextView mInterestCompanyCount;
    private long mDirtyFlags = -1L;
    /**
     * Both listeners are created on the first bind with a non-null view model and reused on later
     * binds.
     */
    private InterestDutyClickListener mInterestDutyListener;
    private InterestCompanyClickListener mInterestCompanyListener;

    public UserInterestCompanyBinding2(DataBindingComponent bindingComponent,
                                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    private UserInterestCompanyBinding2(DataBindingComponent bindingComponent, View root,
                                        Object[] objects) {
        // One local field, slot 0, holds the observed view model.
        super(bindingComponent, root, 1, (AnchorTextView) objects[7], (AnchorTextView) objects[8], (AnchorTextView)
                objects[5], (AnchorTextView) objects[6]
        );
        mInterestLayout = ((LinearLayout) objects[0]);
        mInterestLayout.setTag(null);
        mInterestDutyLayout = ((ConstraintLayout) objects[1]);
        mInterestDutyLayout.setTag(null);
        mInterestDutyCount = ((AnchorTextView) objects[2]);
        mInterestDutyCount.setTag(null);
        mInterestCompanyLayout = ((ConstraintLayout) objects[3]);
        mInterestCompanyLayout.setTag(null);
        mInterestCompanyCount = ((AnchorTextView) objects[4]);
        mInterestCompanyCount.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Every mask in executeBindings contains 0x8, so this single bit refreshes both counts and
        // both click listeners.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 529 is accepted; any other id returns false.
        if (529 == variableId) {
            setViewModel((UserInterestCompanyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UserInterestCompanyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(UserInterestCompanyViewModel viewModel, int fieldId) {
        // Field 0 is the whole view model. 248 sets bit 2 and 247 sets bit 4, so a change to one
        // count refreshes only that count's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 247) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under the lock, so a change made during this pass sets new bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInterestCompanyViewModel viewModel = this.mViewModel;
        String resourcesGetStringInterestDutyCountAndroidStringInterestJobCountViewModelInterestDutyCount = null;
        InterestDutyClickListener viewModelOnClickInterestDutyAndroidxDatabindingViewBindingAdapterViewOnClickListener = null;
        InterestCompanyClickListener viewModelOnClickInterestCompanyAndroidxDatabindingViewBindingAdapterViewOnClickListener = null;
        String resourcesGetStringInterestCompanyCountAndroidStringInterestCompanyCountViewModelInterestCompanyCount = null;
        int viewModelInterestCompanyCount = 0;
        int viewModelInterestDutyCount = 0;
        // 0xf matches any bit; each inner block narrows it to the value that its mask drives.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // A null view model formats a count of 0.
                if (viewModel != null) {
                    viewModelInterestCompanyCount = viewModel.getInterestCompanyCount();
                }
                // The count is a format argument of the string resource, so a count of 5 yields
                // that resource's text with 5 filled in.
                resourcesGetStringInterestCompanyCountAndroidStringInterestCompanyCountViewModelInterestCompanyCount = this.mInterestCompanyCount.getResources().getString(2131886614, viewModelInterestCompanyCount);
            }
            // With a null view model both listeners stay null, and the click listeners on the two
            // layouts are cleared below.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                InterestDutyClickListener localViewModelOnClickInterestDuty = mInterestDutyListener;
                if (localViewModelOnClickInterestDuty == null) {
                    localViewModelOnClickInterestDuty = new InterestDutyClickListener();
                    mInterestDutyListener = localViewModelOnClickInterestDuty;
                }
                // withViewModel points the shared listener at this view model and returns it.
                viewModelOnClickInterestDutyAndroidxDatabindingViewBindingAdapterViewOnClickListener = localViewModelOnClickInterestDuty.withViewModel(viewModel);
                InterestCompanyClickListener localViewModelOnClickInterestCompany = mInterestCompanyListener;
                if (localViewModelOnClickInterestCompany == null) {
                    localViewModelOnClickInterestCompany = new InterestCompanyClickListener();
                    mInterestCompanyListener = localViewModelOnClickInterestCompany;
                }
                viewModelOnClickInterestCompanyAndroidxDatabindingViewBindingAdapterViewOnClickListener = localViewModelOnClickInterestCompany.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // As with the company count, a null view model formats 0.
                    viewModelInterestDutyCount = viewModel.getInterestDutyCount();
                }
                resourcesGetStringInterestDutyCountAndroidStringInterestJobCountViewModelInterestDutyCount = this.mInterestDutyCount.getResources().getString(2131886614, viewModelInterestDutyCount);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // These are set only on view-model changes and the static pass; changes to the counts
            // leave the listeners in place.
            this.mInterestDutyLayout.setOnClickListener(viewModelOnClickInterestDutyAndroidxDatabindingViewBindingAdapterViewOnClickListener);
            this.mInterestCompanyLayout.setOnClickListener(viewModelOnClickInterestCompanyAndroidxDatabindingViewBindingAdapterViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextBindingAdapters.setTextOrPlaceHolder(this.mInterestDutyCount, resourcesGetStringInterestDutyCountAndroidStringInterestJobCountViewModelInterestDutyCount);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapters.setTextOrPlaceHolder(this.mInterestCompanyCount, resourcesGetStringInterestCompanyCountAndroidStringInterestCompanyCountViewModelInterestCompanyCount);
        }
    }

    public void setViewModel(UserInterestCompanyViewModel viewModel) {
        // Registers the view model as local field 0, replacing any earlier one, so its count
        // changes reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Sends a click on the duty layout to onClickInterestDuty of the bound view model.
     * withViewModel returns null for a null view model, so the binding then attaches nothing.
     */
    public static class InterestDutyClickListener implements View.OnClickListener {
        private UserInterestCompanyViewModel value;

        public InterestDutyClickListener withViewModel(UserInterestCompanyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickInterestDuty(arg0);
        }
    }

    /**
     * Sends a click on the company layout to onClickInterestCompany in the same way, with the same
     * null rule in withViewModel.
     */
    public static class InterestCompanyClickListener implements View.OnClickListener {
        private UserInterestCompanyViewModel value;

        public InterestCompanyClickListener withViewModel(UserInterestCompanyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickInterestCompany(arg0);
        }
    }
}
