/*
 * Hosts three included layouts, the default, result and empty search screens, inside one
 * FrameLayout and shows the one matching the fragment view model's search type. Top-level setters
 * store view models and adapters in inherited fields, set one dirty bit each and request a rebind.
 * Five of them also register their value as an observable under local ids 0, 1, 3, 4 and 6, so
 * later notifications come back through onFieldChange. executeBindings passes each changed value
 * to the matching child binding, sets the three visibilities, then runs the children's own pending
 * bindings. Bit 0x2000 from invalidateAll appears in every mask, so a full refresh reapplies
 * everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.BannerImageListAdapter;
import app.main.viewmodels.BannerViewModel;

import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentEmploymentListAdapter;
import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentKeywordListAdapter;
import com.caldetix.jasoseol.features.searchchannel.adapter.SearchChannelListAdapter;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragmentViewModel;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchDefaultViewModel;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchEmptyViewModel;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchResultViewModel;

public class SearchChannelBinding2 extends SearchChannelFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // The four slots are the root at index 0 plus three includes placed at binding indexes 1,
        // 2 and 3, each listed with its layout name and layout resource id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_search_channel_default", "layout_search_channel_result", "layout_search_channel_empty"},
                new int[]{1, 2, 3},
                new int[]{2131558742, 2131558745, 2131558744});
        sViewsWithIds = null;
    }

    public SearchChannelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound entries: the root container and the three included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object notification (property 0) counts here; it sets the status bit 0x2, which
     * flag1 forwards to the default layout.
     */
    private boolean onStatusChanged(BannerViewModel status, int bindingPropertyId) {
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean onHeaderChanged(SearchChannelBinding header, int bindingPropertyId) {
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    private boolean onFooterChanged(SearchEmptyBinding footer, int bindingPropertyId) {
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    private boolean onListChanged(SearchResultBinding list, int bindingPropertyId) {
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    /**
     * A whole-object change to the default view model sets 0x1, the bit that flag picks up to pass
     * the model on again.
     */
    private boolean onDefaultModelChanged(SearchDefaultViewModel defaultModel, int bindingPropertyId) {
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onEmptyModelChanged(SearchEmptyViewModel emptyModel, int bindingPropertyId) {
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    private boolean onResultModelChanged(SearchResultViewModel resultModel, int bindingPropertyId) {
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    /**
     * A whole change sets 0x10. Property 442 sets 0x1000, which is inside the visibility mask
     * 0x3010 but not the 0x2010 mask for the channel view model, so it only recomputes which
     * layout is visible.
     */
    private boolean onFragmentModelChanged(SearchChannelFragmentViewModel fragmentModel, int bindingPropertyId) {
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (bindingPropertyId == 442) {
            synchronized (this) {

                mDirtyFlags |= 0x1000L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.features.searchchannel.fragment.SearchDefaultViewModel defaultModel = defaultViewModel;
        com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentKeywordListAdapter keywordAdapter = keywordListAdapter;
        BannerViewModel loaderStatus = topic;
        BannerImageListAdapter mutableSet = itemModel;
        com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentEmploymentListAdapter employmentAdapter = employmentListAdapter;
        com.caldetix.jasoseol.features.searchchannel.adapter.SearchChannelListAdapter resultAdapter = searchListAdapter;
        com.caldetix.jasoseol.features.searchchannel.fragment.SearchEmptyViewModel emptyModel = emptyViewModel;
        com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragmentViewModel fragmentModel = viewModel;
        // Stays null when fragmentModel is null, which makes all three comparisons below false and
        // hides every included layout.
        com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelVisibilityType optionsVisibility = null;
        com.caldetix.jasoseol.features.searchchannel.fragment.SearchResultViewModel resultModel = resultViewModel;

        // Each mask pairs one setter's bit with the full-refresh bit 0x2000: 0x1 default model,
        // 0x100 keyword adapter, 0x2 status, 0x200 loader state, 0x800 result adapter, 0x400
        // employment adapter and 0x8 empty model.
        long flag = dirtyFlags & 0x2001L;
        long flag0 = dirtyFlags & 0x2100L;
        long flag1 = dirtyFlags & 0x2002L;
        long flag2 = dirtyFlags & 0x2200L;
        long flag3 = dirtyFlags & 0x2400L;
        long flag4 = dirtyFlags & 0x2800L;
        long flag7 = dirtyFlags & 0x2008L;
        // flag5 adds 0x1000 to the fragment-model bit, so a property 442 notification also
        // refreshes visibility.
        long flag5 = dirtyFlags & 0x3010L;
        boolean typeResult = false;
        boolean typeEmpty = false;
        boolean typeDefault = false;

        if (flag5 != 0) {
            if (fragmentModel != null) {
                optionsVisibility = fragmentModel.getSearchTypeVisibility();
            }
            // typeResult holds the DEFAULT comparison and drives the default layout below,
            // typeEmpty (RESULT) drives the result layout, and typeDefault (EMPTY) drives the
            // empty layout. For example, type RESULT gives false, true, false, so only the result
            // layout's root is shown.
            typeResult = optionsVisibility == com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelVisibilityType.DEFAULT;
            typeEmpty = optionsVisibility == com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelVisibilityType.RESULT;
            typeDefault = optionsVisibility == com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelVisibilityType.EMPTY;

        }
        // 0x40 is the result view model bit, set by its setter or by that model's whole-object
        // notification.
        long flag6 = dirtyFlags & 0x2040L;

        if (flag5 != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.defaultBinding.getRoot(), typeResult);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.emptyBinding.getRoot(), typeDefault);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.resultBinding.getRoot(), typeEmpty);
        }
        if (flag1 != 0) {
            // The status object, stored in topic, is handed to the default layout as its list
            // item.
            this.defaultBinding.setListItem(loaderStatus);
        }
        if (flag2 != 0) {
            // The value set through setLoaderState, stored in itemModel, becomes the default
            // layout's carousel model.
            this.defaultBinding.setCarouselModel(mutableSet);
        }
        if (flag0 != 0) {
            this.defaultBinding.setRecentKeywordAdapter(keywordAdapter);
        }
        if (flag != 0) {
            this.defaultBinding.setDefaultViewModel(defaultModel);
        }
        // A whole change to the fragment model (0x10), or a full refresh, passes the same model to
        // the default layout as its channel view model.
        if ((dirtyFlags & 0x2010L) != 0) {
            this.defaultBinding.setChannelViewModel(fragmentModel);
        }
        if (flag7 != 0) {
            this.emptyBinding.setViewModel(emptyModel);
        }
        if (flag4 != 0) {
            this.resultBinding.setChannelListAdapter(resultAdapter);
        }
        if (flag3 != 0) {
            this.resultBinding.setRecentEmploymentAdapter(employmentAdapter);
        }
        if (flag6 != 0) {
            this.resultBinding.setViewModel(resultModel);
        }
        // The children run their bindings in this same pass, right after receiving new values,
        // rather than on a separately scheduled rebind.
        executeBindingsOn(defaultBinding);
        executeBindingsOn(resultBinding);
        executeBindingsOn(emptyBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in any included layout also count, so a caller waiting for this binding
        // to settle also waits for the children.
        if (defaultBinding.hasPendingBindings()) {
            return true;
        }
        if (resultBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2000 remains after this assignment, and it is inside every mask in
            // executeBindings. Each child is invalidated as well, so its own views are redrawn in
            // full.
            mDirtyFlags = 0x2000L;
        }
        defaultBinding.invalidateAll();
        resultBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    public void setStatus(@Nullable BannerViewModel Status) {
        // Local id 1 matches onFieldChange case 1, so later whole-object notifications from this
        // status object set 0x2 again.
        updateRegistration(1, Status);
        this.topic = Status;
        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setLoaderState(@Nullable BannerImageListAdapter LoaderState) {
        // Stored without registration, so only a call to this setter marks bit 0x200.
        this.itemModel = LoaderState;
        synchronized (this) {

            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered under that local id and hands it to
        // the handler that maps its property ids to dirty bits.
        switch (localFieldId) {
            case 0:
                return onDefaultModelChanged((SearchDefaultViewModel) object, fieldId);
            case 1:
                return onStatusChanged((BannerViewModel) object, fieldId);
            case 2:
                return onHeaderChanged((SearchChannelBinding) object, fieldId);
            case 3:
                return onEmptyModelChanged((SearchEmptyViewModel) object, fieldId);
            case 4:
                return onFragmentModelChanged((SearchChannelFragmentViewModel) object, fieldId);
            case 5:
                return onListChanged((SearchResultBinding) object, fieldId);
            case 6:
                return onResultModelChanged((SearchResultViewModel) object, fieldId);
            case 7:
                return onFooterChanged((SearchEmptyBinding) object, fieldId);
        }
        return false;
    }

    public void setResultAdapter(@Nullable SearchChannelListAdapter ResultAdapter) {
        this.searchListAdapter = ResultAdapter;
        synchronized (this) {

            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setEmploymentAdapter(@Nullable ChannelRecentEmploymentListAdapter EmploymentAdapter) {
        this.employmentListAdapter = EmploymentAdapter;
        synchronized (this) {

            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(382);
        super.requestRebind();
    }

    public void setKeywordAdapter(@Nullable ChannelRecentKeywordListAdapter KeywordAdapter) {
        this.keywordListAdapter = KeywordAdapter;
        synchronized (this) {

            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(384);
        super.requestRebind();
    }

    public void setDefaultViewModel(@Nullable SearchDefaultViewModel DefaultViewModel) {
        updateRegistration(0, DefaultViewModel);
        this.defaultViewModel = DefaultViewModel;
        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(434);
        super.requestRebind();
    }

    /**
     * Forwarding the owner to each included binding lets any LiveData they observe follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.defaultBinding.setLifecycleOwner(lifecycleOwner);
        this.resultBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (434 == variableId) {
            setDefaultViewModel((SearchDefaultViewModel) variable);
        } else if (384 == variableId) {
            setKeywordAdapter((ChannelRecentKeywordListAdapter) variable);
        } else if (41 == variableId) {
            setStatus((BannerViewModel) variable);
        } else if (66 == variableId) {
            setLoaderState((BannerImageListAdapter) variable);
        } else if (382 == variableId) {
            setEmploymentAdapter((ChannelRecentEmploymentListAdapter) variable);
        } else if (283 == variableId) {
            setResultAdapter((SearchChannelListAdapter) variable);
        } else if (436 == variableId) {
            setEmptyViewModel((SearchEmptyViewModel) variable);
        } else if (529 == variableId) {
            setFragmentViewModel((SearchChannelFragmentViewModel) variable);
        } else if (440 == variableId) {
            setResultViewModel((SearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        // An unknown id changes nothing and returns false; each known id goes to the setter that
        // owns the matching dirty bit.
        return variableSet;
    }

    public void setEmptyViewModel(@Nullable SearchEmptyViewModel EmptyViewModel) {
        updateRegistration(3, EmptyViewModel);
        this.emptyViewModel = EmptyViewModel;
        synchronized (this) {

            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
    }

    public void setResultViewModel(@Nullable SearchResultViewModel ResultViewModel) {
        updateRegistration(6, ResultViewModel);
        this.resultViewModel = ResultViewModel;
        synchronized (this) {

            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(440);
        super.requestRebind();
    }

    public void setFragmentViewModel(@Nullable SearchChannelFragmentViewModel FragmentViewModel) {
        // Local id 4 routes notifications to onFragmentModelChanged, including property 442, which
        // only refreshes visibility.
        updateRegistration(4, FragmentViewModel);
        this.viewModel = FragmentViewModel;
        synchronized (this) {

            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    private SearchChannelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 8 is the number of observable slots, ids 0 to 7 as handled in onFieldChange. The
        // included bindings come from indexes 1 (default), 3 (empty) and 2 (result), in the order
        // the superclass constructor takes them.
        super(bindingComponent, root, 8, (android.widget.FrameLayout) bindings[0], (SearchChannelBinding) bindings[1], (SearchEmptyBinding) bindings[3], (SearchResultBinding) bindings[2]);
        this.container.setTag(null);
        // Linking each child to this binding routes a child's rebind requests through the parent,
        // so they happen together with executeBindings here.
        setContainedBinding(this.defaultBinding);
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.resultBinding);
        setRootTag(root);
        // Queues the first full bind, which also invalidates all three children.
        invalidateAll();
    }

}
