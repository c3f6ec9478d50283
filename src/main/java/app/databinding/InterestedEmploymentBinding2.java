/*
 * Keeps a screen of two chip flow layouts, a count label, an action button and a loading overlay
 * in step with one observable view model. setViewModel registers the model as local field 0. Each
 * property change reported through onFieldChange sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later swaps those bits out under the lock, reads only the model
 * properties whose bits are set and pushes them into the matching views. Bit 0x20, set by
 * invalidateAll, forces a full pass that also attaches the click listeners and the toolbar icon,
 * and those clicks come back through _internalCallbackOnClick as source ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentViewModel;


public class InterestedEmploymentBinding2 extends InterestedEmploymentBinding implements callback.ClickListener.ClickHandler {

    /**
     * With no included layouts, mapBindings finds views only through binding tags and the id table
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slots 9 to 19 are filled this
     * way, while slots 0 to 8 are found by tag and have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363171, 9);
        sViewsWithIds.put(2131362183, 10);
        sViewsWithIds.put(2131362433, 11);
        sViewsWithIds.put(2131363169, 12);
        sViewsWithIds.put(2131363144, 13);
        sViewsWithIds.put(2131362120, 14);
        sViewsWithIds.put(2131362794, 15);
        sViewsWithIds.put(2131362213, 16);
        sViewsWithIds.put(2131363134, 17);
        sViewsWithIds.put(2131362494, 18);
        sViewsWithIds.put(2131362116, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout selectedChipsLayout;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout recommendedChipsLayout;
    @NonNull
    private final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    private final android.widget.FrameLayout loadingContainer;
    // listeners
    private final android.view.View.OnClickListener searchClickListener;
    /**
     * Both listeners forward to _internalCallbackOnClick with their own source id, 1 for search
     * and 2 for save, so one handler serves both clickable views.
     */
    private final android.view.View.OnClickListener saveClickListener;

    /**
     * mapBindings walks the root and fills a 20-slot array, which the private constructor then
     * unpacks into fields.
     */
    public InterestedEmploymentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private InterestedEmploymentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that the view model takes in
        // setViewModel. The base constructor matches these arguments by position, so the bindings
        // indices must follow its parameter order, not the order of the slots.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.legacy.widget.Space) bindings[15]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[17]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[13]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[12]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9]
            );
        // Throws at construction when no binding component was supplied, because every full pass
        // calls mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Each view found by tag has that tag cleared once it is captured, and this repeats for
        // every tagged view below.
        this.firstCard.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.companyText.setTag(null);
        this.periodText.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.selectedChipsLayout = (com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout) bindings[4];
        this.selectedChipsLayout.setTag(null);
        this.recommendedChipsLayout = (com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout) bindings[6];
        this.recommendedChipsLayout.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[7];
        this.actionButton.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[8];
        this.loadingContainer.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.searchClickListener = new callback.ClickListener(this, 1);
        this.saveClickListener = new callback.ClickListener(this, 2);
        // Schedules the first full pass, and hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, not the model bits. Every dirty test in executeBindings
                // includes 0x20, so this still refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 529 is accepted, and any other id returns false with the value
            // ignored. The value must be this view model type or null, otherwise the cast throws.
            if (529 == variableId) {
                setViewModel((com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentViewModel ViewModel) {
        // Moves local field 0 to the new model, so changes from the previous model stop reaching
        // onFieldChange and changes from the new one start.
        updateRegistration(0, ViewModel);
        this.mInterestedEmploymentViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so a new model (or null) refreshes all model-driven
            // views. The listeners and icon under 0x20 are not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the view model, is the only registration, so any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is handled like a model replacement: bit 0x1 refreshes every model-driven
            // view.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // selectedCount
            case 449: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // selectedChips
            case 448: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // recommended chips
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // loading
            case 285: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Each known property sets its own bit. An unknown field id returns false and triggers no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and zeroed under the lock. A property change that lands
        // during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every local below keeps its default, so the lists
        // are null, the count is 0 and loading is false.
        InterestedEmploymentViewModel viewModel = mInterestedEmploymentViewModel;
        java.lang.String viewModelGetSelectedCountGetResourcesGetStringViewModelGetSelectedCount = null;
        int viewModelSelectedCount = 0;
        boolean viewModelSelectedCountInt0 = false;
        boolean viewModelSelectedCountIntGt0 = false;
        java.util.List viewModelGetRecommendedChips = null;
        kotlin.jvm.functions.Function3 viewModelOnClickRecommendedChip = null;
        boolean viewModelSelectedChipsSizeInt0 = false;
        java.lang.String viewModelSelectedCountString = null;
        java.util.List viewModelSelectedChips = null;
        boolean viewModelLoading = false;
        int viewModelSelectedCountTextColor = 0;
        int viewModelSelectedCountActionButtonStyle = 0;
        kotlin.jvm.functions.Function1 viewModelChipFunctor = null;
        kotlin.jvm.functions.Function3 viewModelOnClickDeleteSelectedChip = null;

        // 0x3f covers all six bits, so with none set no model property is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Loading is read on a new model, a loading change or a full pass (0x1, 0x10, 0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.loading
                    viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : false);
            }
            // The recommended list and its click callback are read together on 0x1, 0x8 or 0x20.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.onClickRecommendedChip
                    viewModelOnClickRecommendedChip = ((viewModel != null) ? viewModel.getOnClickRecommendedChip() : null);
                    // read viewModel.allRecommendedChips
                    viewModelGetRecommendedChips = ((viewModel != null) ? viewModel.getAllRecommendedChips() : null);
            }
            // Selected chips, their delete callback and the empty check are read together on 0x1,
            // 0x4 or 0x20. A null list counts as size 0, so the empty flag is then true.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read viewModel.selectedChips
                    viewModelSelectedChips = ((viewModel != null) ? viewModel.getSelectedChips() : null);
                    // read viewModel.onClickDeleteSelectedChip
                    viewModelOnClickDeleteSelectedChip = ((viewModel != null) ? viewModel.getOnClickDeleteSelectedChip() : null);
                    // read viewModel.selectedChips.size() == 0
                    viewModelSelectedChipsSizeInt0 = (((viewModelSelectedChips != null) ? viewModelSelectedChips.size() : 0)) == (0);
            }
            // Both chip layouts share the chip functor, so it is read when either list is dirty
            // (0x4 or 0x8) as well as on 0x1 or 0x20. Otherwise a change in one list alone would
            // rebind that list with a null functor.
            if ((dirtyFlags & 0x2dL) != 0) {
                    // read viewModel.chipFunctor
                    viewModelChipFunctor = ((viewModel != null) ? viewModel.getChipFunctor() : null);
            }
            // One count read drives four values. Count 3 gives companyText "3", the non-zero
            // colour and the greater-than-zero button style. Count 0 gives "0", the zero colour
            // and the other style. A negative count is neither zero nor positive, so it takes the
            // non-zero colour with the non-positive style.
            if ((dirtyFlags & 0x23L) != 0) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = ((viewModel != null) ? viewModel.getSelectedCount() : 0);
                // read the action button label for viewModel.selectedCount
                viewModelGetSelectedCountGetResourcesGetStringViewModelGetSelectedCount = actionButton.getResources().getString(2131886618, Integer.valueOf(viewModelSelectedCount));
                // read viewModel.selectedCount == 0
                viewModelSelectedCountInt0 = ((viewModelSelectedCount) == (0)) ? true : false;
                viewModelSelectedCountString = "" + viewModelSelectedCount;
                // read viewModel.selectedCount > 0
                viewModelSelectedCountIntGt0 = ((viewModelSelectedCount) > (0)) ? true : false;
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelSelectedCountInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelSelectedCountIntGt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The colour is resolved against companyText's context, with one resource for a
                // zero count and another for any other count.
                viewModelSelectedCountTextColor = getColorFromResource(companyText, ((viewModelSelectedCountInt0) ? (2131099802) : (2131099694)));
                viewModelSelectedCountActionButtonStyle = ((viewModelSelectedCountIntGt0) ? (2131952847) : (2131952846));
            }
        }

        // Click wiring and the toolbar icon do not depend on the model, so they are set only on a
        // full pass and not on later property changes.
        if ((dirtyFlags & 0x20L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.firstCard, searchClickListener, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, resources.DrawableResolver.getDrawable(this.toolbar.getContext(), 2131231081));
            mBindingComponent.getClickBinding().bindThrottledClick(this.actionButton, saveClickListener, null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Both calls use the same snapshot, so the chips and periodText cannot disagree. The
            // flag passed to periodText is true when the selected list is null or empty.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.bindChips(this.selectedChipsLayout, 2131558501, viewModelSelectedChips, viewModelChipFunctor, viewModelOnClickDeleteSelectedChip);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.periodText, viewModelSelectedChipsSizeInt0);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Recommended chips use a different layout resource from selected chips but the same
            // functor.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.bindChips(this.recommendedChipsLayout, 2131558497, viewModelGetRecommendedChips, viewModelChipFunctor, viewModelOnClickRecommendedChip);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The label, button style, companyText text and colour all come from one count read,
            // so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelGetSelectedCountGetResourcesGetStringViewModelGetSelectedCount);
            com.caldetix.jasoseol.core.ui.binding.adapter.MaterialButtonBindingAdapter.applyStyle(this.actionButton, viewModelSelectedCountActionButtonStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, viewModelSelectedCountString);
            this.companyText.setTextColor(viewModelSelectedCountTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs on a loading change, a new model or a full pass.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.loadingContainer, viewModelLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentViewModel viewModel = mInterestedEmploymentViewModel;


        // mInterestedEmploymentViewModel is read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call. A click with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Source ids match those given to the listeners in the constructor: 1 runs
            // onClickSearch, 2 runs onClickSave, and any other id does nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.onClickSearch();
                    break;
                }
                case 2: {
                    viewModel.onClickSave();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.selectedCount
        flag 2 (0x4L): viewModel.selectedChips
        flag 3 (0x8L): viewModel.allRecommendedChips
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): null
    flag mapping end*/
}
