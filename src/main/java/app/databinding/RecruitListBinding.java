/*
 * Binds the recruit list screen's layout to three observable models: a list model that drives
 * loading and pull-to-refresh, a filter model that drives the recycler's adapter, scroll position,
 * top padding, favorite tint and empty message, and a scroll model whose chip values feed four
 * included chip layouts. Setters and change callbacks only set bits in a shared dirty mask.
 * executeBindings later reads the models once and touches just the views whose bits are set. The
 * click on the second filter button and the swipe refresh are routed back into the filter and list
 * models.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

/**
 * Extends the base binding that holds appBarLayout, filterInclude, filterButton, recyclerView and
 * the model fields, and receives clicks through the ClickHandler interface.
 */
public class RecruitListBinding extends RecruitListBinding5 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsIdMap;

    static {
        // Fourteen slots, numbered 0 to 13, hold every tagged or included view that mapBindings
        // finds.
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 2, the LinearLayout, hosts four included layouts in slots 9 to 12. The first uses
        // chip_apply_filter_outside and the other three share chip_employment_filter_outside.
        includes.setIncludes(2, 
            new String[] {"chip_apply_filter_outside", "chip_employment_filter_outside", "chip_employment_filter_outside", "chip_employment_filter_outside"},
            new int[] {9, 10, 11, 12},
            new int[] {com.caldetix.jasoseol.R.layout.chip_apply_filter_outside, com.caldetix.jasoseol.R.layout.chip_employment_filter_outside, com.caldetix.jasoseol.R.layout.chip_employment_filter_outside, com.caldetix.jasoseol.R.layout.chip_employment_filter_outside});
        viewsIdMap = new android.util.SparseIntArray();
        // The app bar has no binding tag, so it is located by its id and placed in slot 13.
        viewsIdMap.put(com.caldetix.jasoseol.R.id.appbar, 13);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final VelmeVexChipBinding applyFilterChip;
    @NonNull
    private final VelmeVexHorizontalScrollBinding employmentChipFirst;
    @NonNull
    private final VelmeVexHorizontalScrollBinding employmentChipSecond;
    @NonNull
    private final android.view.View filterButton2;
    @NonNull
    private final android.view.View overlayView;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView emptyMessage;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Created lazily in executeBindings and then reused, being re-pointed at the current list
     * model on each pass.
     */
    @Nullable
    private RefreshListener refreshListener;

    public RecruitListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsIdMap));
    }
    private RecruitListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, matching registration ids 0 to 7 in
        // onFieldChange. Slot 10 is handed to the base class as filterInclude, while slots 11 and
        // 12 stay here as the two employment chips.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (VelmeVexHorizontalScrollBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each view once the view is held in a
        // field.
        this.appBarLayout.setTag(null);
        // Registers each included binding as a child so that invalidation, lifecycle and execution
        // can cascade to it.
        setContainedBinding(this.filterInclude);
        this.filterButton.setTag(null);
        this.recyclerView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.applyFilterChip = (VelmeVexChipBinding) bindings[9];
        setContainedBinding(this.applyFilterChip);
        this.employmentChipFirst = (VelmeVexHorizontalScrollBinding) bindings[11];
        setContainedBinding(this.employmentChipFirst);
        this.employmentChipSecond = (VelmeVexHorizontalScrollBinding) bindings[12];
        setContainedBinding(this.employmentChipSecond);
        this.filterButton2 = (android.view.View) bindings[4];
        this.filterButton2.setTag(null);
        this.overlayView = (android.view.View) bindings[5];
        this.overlayView.setTag(null);
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6];
        this.swipeRefresh.setTag(null);
        this.emptyMessage = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8];
        this.emptyMessage.setTag(null);
        // Links the root view to this binding so that it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 1);
        // Schedules the first full bind, so nothing is drawn from the models until a rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x2000 bit appears in every mask tested in
                // executeBindings and already forces every block to run.
                mDirtyFlags = 0x2000L;
        }
        // Children are invalidated as well, since their values depend on what this binding passes
        // them.
        applyFilterChip.invalidateAll();
        filterInclude.invalidateAll();
        employmentChipFirst.invalidateAll();
        employmentChipSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first, then each child in turn. A single pending child
            // is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (applyFilterChip.hasPendingBindings()) {
            return true;
        }
        if (filterInclude.hasPendingBindings()) {
            return true;
        }
        if (employmentChipFirst.hasPendingBindings()) {
            return true;
        }
        if (employmentChipSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 350, 529 and 284 select the list, filter and scroll models. An id not in this list
        // returns false and changes nothing.
        if (350 == variableId) {
            setRecruitListViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel) variable);
        }
        else if (529 == variableId) {
            setFilterViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel) variable);
        }
        else if (284 == variableId) {
            setScrollViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecruitListViewModel(@Nullable com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel RecruitListViewModel) {
        // Registering in slot 2 before storing the field moves change observation from the old
        // model to the new one, which may be null.
        updateRegistration(2, RecruitListViewModel);
        this.recruitListViewModel = RecruitListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property 350 is announced so that anything observing this binding hears about the new
        // list model.
        notifyPropertyChanged(350);
        // Only asks for a future pass. The views change when executeBindings runs, not here.
        super.requestRebind();
    }
    public void setFilterViewModel(@Nullable com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel FilterViewModel) {
        updateRegistration(6, FilterViewModel);
        this.filterViewModel = FilterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    public void setScrollViewModel(@Nullable com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel ScrollViewModel) {
        updateRegistration(7, ScrollViewModel);
        this.horizontalScrollViewModel = ScrollViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all four included bindings so that they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        applyFilterChip.setLifecycleOwner(lifecycleOwner);
        filterInclude.setLifecycleOwner(lifecycleOwner);
        employmentChipFirst.setLifecycleOwner(lifecycleOwner);
        employmentChipSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 2, 6 and 7 for the models, and 0,
        // 1, 3 and 4 for the chip values read in executeBindings. Returning true tells the caller
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChildBusinessViewModelChipValue((com.caldetix.jasoseol.core.model.model.filter.BusinessChip) object, fieldId);
            case 1 :
                return onChildApplicantViewModelChipValue((com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue) object, fieldId);
            case 2 :
                return onRecruitListViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel) object, fieldId);
            case 3 :
                return onChildDivisionViewModelChipValue((com.caldetix.jasoseol.core.model.model.filter.DivisionChip) object, fieldId);
            case 4 :
                return onChildDutyGroupViewModelChipValue((com.caldetix.jasoseol.core.model.model.filter.DutyGroup) object, fieldId);
            case 5 :
                return onVelmeVexChip((VelmeVexHorizontalScrollBinding) object, fieldId);
            case 6 :
                return onFilterViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel) object, fieldId);
            case 7 :
                return onScrollViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel) object, fieldId);
        }
        // Changes from an unknown slot are ignored and trigger no rebind.
        return false;
    }
    private boolean onRecruitListViewModel(com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel RecruitListViewModel, int fieldId) {
        // Field id 0 means the whole object changed and re-marks the model bit. Id 285 marks only
        // the loading bit, 0x100, so just the loading-dependent views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterViewModel(com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel FilterViewModel, int fieldId) {
        // Each recognised property maps to its own bit: 343 to onlyFavorite (0x200), 5 to adEmpty
        // (0x400), 431 to scroll (0x800) and 178 to empty (0x1000). Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 343) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 431) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onScrollViewModel(com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel ScrollViewModel, int fieldId) {
        // Properties 55, 29, 157 and 163 set the same bits (0x1, 0x2, 0x8 and 0x10) that a change
        // inside the corresponding chip value object sets, so replacing a value and mutating it
        // both rebind that chip.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildApplicantViewModelChipValue(com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue childApplicantViewModelChipValue, int fieldId) {
        // Fired by the applicant value object registered in slot 1. A change inside it is treated
        // like a new applicant value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildBusinessViewModelChipValue(com.caldetix.jasoseol.core.model.model.filter.BusinessChip childBusinessViewModelChipValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildDutyGroupViewModelChipValue(com.caldetix.jasoseol.core.model.model.filter.DutyGroup childDutyGroupViewModelChipValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildDivisionViewModelChipValue(com.caldetix.jasoseol.core.model.model.filter.DivisionChip childDivisionViewModelChipValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the 0x20 bit, which no block in executeBindings tests on its own, so this change alone
     * leaves the views as they are.
     */
    private boolean onVelmeVexChip(VelmeVexHorizontalScrollBinding VelmeVexChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change arriving while binding is in
        // progress therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel recruitListViewModel = this.recruitListViewModel;
        com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel filterViewModel = this.filterViewModel;
        com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel scrollViewModel = this.horizontalScrollViewModel;
        // These defaults are what the views receive when the matching model is null, for example
        // loading false, scroll 0 and a null adapter.
        boolean recruitListViewModelLoading = false;
        RefreshListener recruitListViewModelRefresh = null;
        boolean empty = false;
        boolean filterViewModelEmpty = false;
        boolean filterViewModelOnlyFavorite = false;
        int filterButtonFavoriteTintColor = 0;
        int filterViewModelScroll = 0;
        androidx.recyclerview.widget.ConcatAdapter filterViewModelListAdapter = null;
        boolean filterViewModelAdEmpty = false;
        float paddingTop = 0;
        com.caldetix.jasoseol.core.model.model.filter.BusinessChip scrollViewModelBusinessValue = null;
        com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue childApplicantViewModelChipValue = null;
        com.caldetix.jasoseol.core.model.model.filter.DivisionChip scrollViewModelDivisionValue = null;
        com.caldetix.jasoseol.core.model.model.filter.DutyGroup scrollViewModelDutyGroupValue = null;

        // 0x2104 is full invalidation (0x2000), loading (0x100) or a new list model (0x4).
        if ((dirtyFlags & 0x2104L) != 0) {

                if (recruitListViewModel != null) {
                    // read RecruitListViewModel.loading
                    recruitListViewModelLoading = recruitListViewModel.getLoading();
                }
            // The refresh listener depends only on which list model is set, so a change to loading
            // alone (0x100) does not rebuild it.
            if ((dirtyFlags & 0x2004L) != 0) {

                // withViewModel returns null for a null model, so the swipe layout then receives
                // no listener.
                if (recruitListViewModel != null) {
                    // read RecruitListViewModel::refresh
                    recruitListViewModelRefresh = (((this.refreshListener == null) ? (this.refreshListener = new RefreshListener()) : this.refreshListener).withViewModel(recruitListViewModel));
                }
            }
        }
        // 0x3e40 combines invalidation, a new filter model (0x40) and its four property bits,
        // 0x200 to 0x1000. Each inner block narrows this to one property.
        if ((dirtyFlags & 0x3e40L) != 0) {

            if ((dirtyFlags & 0x3040L) != 0) {

                if (filterViewModel != null) {
                    // read FilterViewModel.empty
                    empty = filterViewModel.getEmpty();
                }
                // read !FilterViewModel.empty
                filterViewModelEmpty = !empty;
            }
            // For example, an onlyFavorite change sets 0x200, which passes the 0x3e40 and 0x2240
            // tests but not 0x2840 or 0x2440, so only the tint is recomputed.
            if ((dirtyFlags & 0x2240L) != 0) {

                if (filterViewModel != null) {
                    // read FilterViewModel.onlyFavorite
                    filterViewModelOnlyFavorite = filterViewModel.getOnlyFavorite();
                }
                if ((dirtyFlags & 0x2240L) != 0) {
                    if (filterViewModelOnlyFavorite) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // Chooses between two color resources of the filter button depending on
                    // onlyFavorite.
                    filterButtonFavoriteTintColor = ((filterViewModelOnlyFavorite) ? (getColorFromResource(filterButton, 2131100361)) : (getColorFromResource(filterButton, 2131099801)));
            }
            if ((dirtyFlags & 0x2840L) != 0) {

                if (filterViewModel != null) {
                    // read FilterViewModel.scroll
                    filterViewModelScroll = filterViewModel.getScroll();
                }
            }
            if ((dirtyFlags & 0x2040L) != 0) {

                if (filterViewModel != null) {
                    // read FilterViewModel.listAdapter
                    filterViewModelListAdapter = filterViewModel.getListAdapter();
                }
            }
            // adEmpty chooses which of two dimension resources becomes the recycler's top padding.
            if ((dirtyFlags & 0x2440L) != 0) {

                if (filterViewModel != null) {
                    // read FilterViewModel.adEmpty
                    filterViewModelAdEmpty = filterViewModel.getAdEmpty();
                }
                if ((dirtyFlags & 0x2440L) != 0) {
                    if (filterViewModelAdEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    paddingTop = ((filterViewModelAdEmpty) ? (this.recyclerView.getResources().getDimension(2131165284)) : (this.recyclerView.getResources().getDimension(2131165265)));
            }
        }
        // 0x209b is invalidation, a new scroll model (0x80), or any of the four chip value bits,
        // 0x1, 0x2, 0x8 and 0x10.
        if ((dirtyFlags & 0x209bL) != 0) {

            if ((dirtyFlags & 0x2081L) != 0) {

                if (scrollViewModel != null) {
                    // read ScrollViewModel.businessValue
                    scrollViewModelBusinessValue = scrollViewModel.getBusinessValue();
                }
                // Re-registers slot 0 on the current business value, or clears it when that value
                // is null, so that changes inside whichever object is current reach onFieldChange
                // case 0.
                updateRegistration(0, scrollViewModelBusinessValue);
            }
            if ((dirtyFlags & 0x2082L) != 0) {

                if (scrollViewModel != null) {
                    // read ScrollViewModel.applicantValue
                    childApplicantViewModelChipValue = scrollViewModel.getApplicantValue();
                }
                updateRegistration(1, childApplicantViewModelChipValue);
            }
            if ((dirtyFlags & 0x2088L) != 0) {

                if (scrollViewModel != null) {
                    // read ScrollViewModel.divisionValue
                    scrollViewModelDivisionValue = scrollViewModel.getDivisionValue();
                }
                updateRegistration(3, scrollViewModelDivisionValue);
            }
            if ((dirtyFlags & 0x2090L) != 0) {

                if (scrollViewModel != null) {
                    // read ScrollViewModel.dutyGroupValue
                    scrollViewModelDutyGroupValue = scrollViewModel.getDutyGroupValue();
                }
                updateRegistration(4, scrollViewModelDutyGroupValue);
            }
        }
        // One-time setup done only on a full invalidation: it links app bar lift to the recycler's
        // scrolling, removes the item animator, numbers the included chip bindings 0, 1 and 2, and
        // attaches the click callback.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setLiftOnScroll(this.appBarLayout, this.recyclerView);
            this.filterInclude.setPosition(0);
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setItemAnimator(this.recyclerView, null);
            this.employmentChipFirst.setPosition(1);
            this.employmentChipSecond.setPosition(2);
            this.filterButton2.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x2088L) != 0) {

            // The first include, filterInclude, shows the division value. The two employment chips
            // show the business and duty group values further down.
            this.filterInclude.setFilterValue(scrollViewModelDivisionValue);
        }
        if ((dirtyFlags & 0x2080L) != 0) {

            // A new scroll model is passed to all four includes in the same pass.
            this.filterInclude.setScrollViewModel(scrollViewModel);
            this.applyFilterChip.setViewModel(scrollViewModel);
            this.employmentChipFirst.setScrollViewModel(scrollViewModel);
            this.employmentChipSecond.setScrollViewModel(scrollViewModel);
        }
        if ((dirtyFlags & 0x2240L) != 0) {
            // The image tint list is set only on SDK 21 and above, so older devices keep the
            // default tint.
            if (getBuildSdkInt() >= 21) {

                this.filterButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(filterButtonFavoriteTintColor));
            }
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.recyclerView, paddingTop);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.scrollToPosition(this.recyclerView, filterViewModelScroll);
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            // The final two arguments are passed as null, and the adapter is set again only when
            // the model is replaced or fully invalidated, not when another property changes.
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, filterViewModelListAdapter, null, null);
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            this.applyFilterChip.setChipFilterValue(childApplicantViewModelChipValue);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            this.employmentChipFirst.setFilterValue(scrollViewModelBusinessValue);
        }
        if ((dirtyFlags & 0x2090L) != 0) {

            this.employmentChipSecond.setFilterValue(scrollViewModelDutyGroupValue);
        }
        // One loading value drives the overlay's clickable and focusable state and the swipe
        // layout's refreshing indicator together.
        if ((dirtyFlags & 0x2104L) != 0) {

            this.overlayView.setClickable(recruitListViewModelLoading);
            this.overlayView.setFocusable(recruitListViewModelLoading);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.setRefreshing(this.swipeRefresh, recruitListViewModelLoading);
        }
        if ((dirtyFlags & 0x2004L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.setOnRefresh(this.swipeRefresh, recruitListViewModelRefresh);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The flag passed here is the negation of getEmpty(). With no filter model, empty
            // stays false, so true is passed.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.emptyMessage, filterViewModelEmpty);
        }
        // Children run last, after they have received this pass's models and values, so they bind
        // against current data.
        executeBindingsOn(applyFilterChip);
        executeBindingsOn(filterInclude);
        executeBindingsOn(employmentChipFirst);
        executeBindingsOn(employmentChipSecond);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // filterViewModel
        com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel filterViewModel = this.filterViewModel;
        // filterViewModel != null
        boolean filterViewModelJavaLangObjectNull = false;



        // Only one click callback exists, so sourceId is not examined. Clicks made before a filter
        // model is set do nothing.
        filterViewModelJavaLangObjectNull = (filterViewModel) != (null);
        if (filterViewModelJavaLangObjectNull) {


            filterViewModel.filterByFavorite();
        }
    }
    /**
     * Holds the current list model so that one listener instance can be re-pointed on each rebind
     * instead of being rebuilt.
     */
    public static class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        private com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel value;
        public RefreshListener withViewModel(com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel value) {
            this.value = value;
            // Returns null when the model is null, so onRefresh is reached only through a listener
            // handed out with a non-null model.
            return (value == null) ? null : this;
        }

        @Override
        public void onRefresh() {
            this.value.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ScrollViewModel.businessValue
        flag 1 (0x2L): ScrollViewModel.applicantValue
        flag 2 (0x4L): RecruitListViewModel
        flag 3 (0x8L): ScrollViewModel.divisionValue
        flag 4 (0x10L): ScrollViewModel.dutyGroupValue
        flag 5 (0x20L): filterInclude
        flag 6 (0x40L): FilterViewModel
        flag 7 (0x80L): ScrollViewModel
        flag 8 (0x100L): RecruitListViewModel.loading
        flag 9 (0x200L): FilterViewModel.onlyFavorite
        flag 10 (0x400L): FilterViewModel.adEmpty
        flag 11 (0x800L): FilterViewModel.scroll
        flag 12 (0x1000L): FilterViewModel.empty
        flag 13 (0x2000L): invalidateAll
        flag 14 (0x4000L): FilterViewModel.onlyFavorite false
        flag 15 (0x8000L): FilterViewModel.onlyFavorite true
        flag 16 (0x10000L): FilterViewModel.adEmpty false
        flag 17 (0x20000L): FilterViewModel.adEmpty true
    flag mapping end*/
}
