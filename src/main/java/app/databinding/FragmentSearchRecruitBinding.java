/*
 * Binds a recruit-search screen layout to a SearchRecruitViewModel, a BannerViewModel and several
 * list adapters, and keeps the views in step with them. Setters and observer callbacks only record
 * which inputs changed, as bits in mDirtyFlags, and then request a rebind. executeBindings later
 * reads and clears those bits and updates only the views whose inputs are marked. The search field
 * is two-way: the view model's keyword flow drives its text, and keywordChangedListener writes
 * typed text back into that flow. Clicks on six views pass through ClickListener objects that
 * carry numeric ids, and _internalCallbackOnClick turns those ids into view-model calls.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.adapter.RecentSearchListAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel;
import com.caldetix.jasoseol.features.searchrecruit.adapter.RecommendedEmploymentListAdapter;
import com.caldetix.jasoseol.features.searchrecruit.adapter.RelatedKeywordListAdapter;
import com.caldetix.jasoseol.features.searchrecruit.state.SearchLayer;

import callback.ClickListener;
import app.binding2.CarouselBindingAdapters;
import app.binding2.BannerImageListAdapter;
import app.decoration.GridSpacingDecoration;
import app.main.viewmodels.BannerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

/**
 * Implements ClickListener.ClickHandler so that each ClickListener built in the constructor can
 * route its click back to _internalCallbackOnClick with the id it was created with.
 */
public class FragmentSearchRecruitBinding extends SearchRecruitBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout pulls in no included sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression, so mapBindings can still place them in
     * the bindings array. Filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, taken from slot 0 of the bindings array. The remaining mboundView fields
     * are views with bound expressions that the parent class does not expose.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView14;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView15;
    @NonNull
    private final android.widget.FrameLayout mboundView20;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView6;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView7;
    /**
     * Each mCallback field wraps this binding with the number in its name. That number is the
     * sourceId that _internalCallbackOnClick switches on: 1 headerText, 2 mboundView6, 3
     * searchIcon, 4 micButton, 5 backButton, 6 clearButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Inverse half of the two-way text binding on searchInput. It is installed as the text
     * watcher's change callback, so every edit runs onChange and pushes the current text into the
     * view model's keyword flow.
     */
    private InverseBindingListener keywordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchViewModel.getKeywordFlow().getValue()
            //         is searchViewModel.getKeywordFlow().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // searchViewModel
            com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel searchViewModel = FragmentSearchRecruitBinding.this.searchViewModel;
            // searchViewModel != null
            boolean searchViewModelJavaLangObjectNull = false;
            // searchViewModel.getKeywordFlow()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> searchViewModelKeyword = null;



            // If no view model is bound yet, the typed text is not stored anywhere. It reaches the
            // flow only on a later edit, after setViewModel has run.
            searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
            if (searchViewModelJavaLangObjectNull) {




                // The flow is fetched again on every edit rather than cached, so swapping the view
                // model through setViewModel redirects later edits to the new flow.
                searchViewModelKeyword = searchViewModel.getKeywordFlow();

                if (searchViewModelKeyword != null) {
                    // Setting the flow notifies the registration at local field 0. That reaches
                    // onChangeKeyword, marks bit 0x1, and a later pass writes the same text back
                    // through TextViewBindingAdapter.setText, whose content check avoids resetting
                    // an unchanged field.
                    searchViewModelKeyword.setValue(callbackArg_0);
                }
            }

        }
    };
    /**
     * Bit map of pending work. 0x1 keyword flow; 0x2 view model; 0x4 recruit state; 0x8 item
     * decoration; 0x10 recommended adapter; 0x20 employment state; 0x40 recent adapter; 0x80
     * related adapter; 0x100 through 0x8000 single view-model properties; 0x10000 full rebind.
     * Bits 0x20000 to 0x100000 are set only inside executeBindings. Starting at -1 makes
     * hasPendingBindings report true before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots 21 to 30 are the
        // views that only the parent constructor receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362117, 21);
        sViewsWithIds.put(2131362494, 22);
        sViewsWithIds.put(2131362112, 23);
        sViewsWithIds.put(2131363113, 24);
        sViewsWithIds.put(2131362076, 25);
        sViewsWithIds.put(2131362948, 26);
        sViewsWithIds.put(2131363084, 27);
        sViewsWithIds.put(2131363085, 28);
        sViewsWithIds.put(2131362127, 29);
        sViewsWithIds.put(2131362841, 30);
    }

    public FragmentSearchRecruitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the bindings array with 31 slots, one for each tagged or id-bearing view, then
        // hands off to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentSearchRecruitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the parent class how many observable local fields to reserve: 0 for the
        // keyword flow, 1 for the view model and 2 for the recruit state. These ids match the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
                , (com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.EditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.viewpager2.widget.ViewPager2) bindings[19]
                , (com.google.android.material.tabs.TabLayout) bindings[30]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[27]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[28]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[24]
        );
        // Throws early if no binding component supplying ClickBinding was given. executeBindings
        // calls mBindingComponent.getClickBinding() on the first pass and would otherwise fail
        // there.
        this.ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
        // Clears the tags that the layout used to mark bound views, now that mapBindings has
        // located them.
        this.headerText.setTag(null);
        this.carouselView.setTag(null);
        this.recentContainer.setTag(null);
        this.tabContainer.setTag(null);
        this.sectionContainer.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.backButton.setTag(null);
        this.micButton.setTag(null);
        this.searchIcon.setTag(null);
        this.relatedKeywordList.setTag(null);
        this.recentSearchList.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.recyclerview.widget.RecyclerView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView20 = (android.widget.FrameLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView6 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recommendPager.setTag(null);
        this.searchInputLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.mCallback6 = new ClickListener(this, 6);
        // The listeners are created after every view field is assigned. They are not attached
        // here; the first executeBindings pass attaches them under the full-rebind bit.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        // Replaces the starting -1 with just the full-rebind bit and schedules the first pass, so
        // every view is set once from whatever variables are present then.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // not missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every section of executeBindings also tests 0x10000, so
            // this one bit alone redoes all of them.
            mDirtyFlags = 65536L;
        }
        // Only schedules the pass. The views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps the seven variable ids this layout declares to their typed setters. A value of the
        // wrong type throws ClassCastException at the cast, and any other id returns false so the
        // caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (223 == variableId) {
            setItemDecoration((GridSpacingDecoration) variable);
        }
        else if (390 == variableId) {
            setRecommendedEmploymentAdapter((com.caldetix.jasoseol.features.searchrecruit.adapter.RecommendedEmploymentListAdapter) variable);
        }
        else if (66 == variableId) {
            setEmploymentState((BannerImageListAdapter) variable);
        }
        else if (438 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel) variable);
        }
        else if (387 == variableId) {
            setRecentSearchAdapter((com.caldetix.jasoseol.core.ui.adapter.RecentSearchListAdapter) variable);
        }
        else if (41 == variableId) {
            setRecruitState((BannerViewModel) variable);
        }
        else if (395 == variableId) {
            setRelatedKeywordAdapter((com.caldetix.jasoseol.features.searchrecruit.adapter.RelatedKeywordListAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemDecoration(@Nullable GridSpacingDecoration ItemDecoration) {
        // The decoration is stored in the clickHandler field, and executeBindings reads that field
        // back as itemDecoration for the recommended list.
        this.clickHandler = ItemDecoration;
        synchronized (this) {
            // Bit 0x8 is tested together with 0x10 at the recommended list section, so changing
            // either the decoration or the adapter redoes that list's setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    public void setRecommendedEmploymentAdapter(@Nullable com.caldetix.jasoseol.features.searchrecruit.adapter.RecommendedEmploymentListAdapter RecommendedEmploymentAdapter) {
        this.recommendedAdapter = RecommendedEmploymentAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }
    public void setEmploymentState(@Nullable BannerImageListAdapter EmploymentState) {
        // Stored in searchHelper, which executeBindings reads as the carousel adapter under bit
        // 0x20.
        this.searchHelper = EmploymentState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel ViewModel) {
        // Moves observation of local field 1 from the old view model to the new one. After this,
        // property changes on the new model reach onChangeViewModel and changes on the old one are
        // ignored.
        updateRegistration(1, ViewModel);
        this.searchViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is part of every view-model mask in executeBindings, so a new model
            // refreshes all view-model driven views, including the keyword flow registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }
    public void setRecentSearchAdapter(@Nullable com.caldetix.jasoseol.core.ui.adapter.RecentSearchListAdapter RecentSearchAdapter) {
        this.recentSearchAdapter = RecentSearchAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(387);
        super.requestRebind();
    }
    public void setRecruitState(@Nullable BannerViewModel RecruitState) {
        // Observes the BannerViewModel at local field 2, so a whole-object change on it reaches
        // onChangeState and sets 0x4 again.
        updateRegistration(2, RecruitState);
        this.filterModel = RecruitState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setRelatedKeywordAdapter(@Nullable com.caldetix.jasoseol.features.searchrecruit.adapter.RelatedKeywordListAdapter RelatedKeywordAdapter) {
        this.relatedKeywordAdapter = RelatedKeywordAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(395);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change notification by the local field id it was registered under in
        // setViewModel, setRecruitState or executeBindings. The return value tells the caller
        // whether a rebind is needed; false means nothing changed here.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel) object, fieldId);
            case 2 :
                return onChangeState((BannerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyword(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> Keyword, int fieldId) {
        // Field id 0 means the whole observed value changed. The flow only ever reports that way,
        // so it always maps to 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x2, which refreshes every view-model driven view. Each named
        // property id below sets only its own bit, so a single property change touches only the
        // views that read it.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized (this) {
                    // Property 231 is read as the hint; bit 0x100 is part of mask 0x10102 in
                    // executeBindings.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized (this) {
                    // Property 279 drives the layer and needSimpleResult reads, so bit 0x200 is
                    // part of mask 0x10202 and decides four visibility and focus bindings.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized (this) {
                    // Property 285 is read as loading; bit 0x400 feeds mask 0x10402, which enables
                    // searchInput and shows mboundView20.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 386) {
            synchronized (this) {
                    // Property 386 is read as recentSearch under mask 0x10802.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized (this) {
                    // Property 432 is read as the scroll position under mask 0x11002.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 392) {
            synchronized (this) {
                    // Property 392 is read as recommended-employment visibility under mask
                    // 0x12002.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 391) {
            synchronized (this) {
                    // Property 391 is read as the recommended-employment date text under mask
                    // 0x14002.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 348) {
            synchronized (this) {
                    // Property 348 is read as the pager page under mask 0x18002.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(BannerViewModel RecruitState, int fieldId) {
        // Only whole-object changes on the recruit state are handled. They reuse bit 0x4, so the
        // carousel listeners are read again from the same BannerViewModel.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The sourceId comes from the ClickListener that fired. Every case first copies the view
        // model into a local and does nothing while none is bound, so a click before setViewModel
        // is dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SearchRecruitViewModel searchViewModel = this.searchViewModel;
                if (searchViewModel != null) {
                    // Passes the clicked view itself, headerText, to the view model.
                    searchViewModel.cancel(callbackArg_0);
                }
                break;
            }
            case 2: {
                SearchRecruitViewModel searchViewModel = this.searchViewModel;
                if (searchViewModel != null) {
                    // Fired from mboundView6.
                    searchViewModel.clearAllRecentSearchKeywords();
                }
                break;
            }
            case 3: {
                SearchRecruitViewModel searchViewModel = this.searchViewModel;
                if (searchViewModel != null) {
                    // The four category clicks each pass a fixed string. searchIcon sends
                    // training, micButton intern, backButton inexperienced and clearButton
                    // experienced.
                    searchViewModel.onClickCategory("training");
                }
                break;
            }
            case 4: {
                SearchRecruitViewModel searchViewModel = this.searchViewModel;
                if (searchViewModel != null) {
                    searchViewModel.onClickCategory("intern");
                }
                break;
            }
            case 5: {
                SearchRecruitViewModel searchViewModel = this.searchViewModel;
                if (searchViewModel != null) {
                    searchViewModel.onClickCategory("inexperienced");
                }
                break;
            }
            case 6: {
                SearchRecruitViewModel searchViewModel = this.searchViewModel;
                if (searchViewModel != null) {
                    searchViewModel.onClickCategory("experienced");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while this pass runs sets fresh bits and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        GridSpacingDecoration itemDecoration = this.clickHandler;
        // Every bound variable is copied into a local once, so a setter running on another thread
        // cannot change a value halfway through the pass.
        RecommendedEmploymentListAdapter recommendedEmploymentAdapter = this.recommendedAdapter;
        BannerImageListAdapter employmentState = this.searchHelper;
        SearchRecruitViewModel searchViewModel = this.searchViewModel;
        RecentSearchListAdapter recentSearchAdapter = this.recentSearchAdapter;
        BannerViewModel recruitState = this.filterModel;
        RelatedKeywordListAdapter relatedKeywordAdapter = this.relatedKeywordAdapter;
        Function2 recruitStateOnPageChanged;
        Function2 recruitStateOnItemClick;
        // Mask 0x10024 combines full rebind, employment state and recruit state. The click
        // callback is needed whenever the carousel adapter is rebound, even when only the adapter
        // changed.
        if ((dirtyFlags & 0x10024L) != 0) {
            // The impression callback is read only when the recruit state itself (0x4) or a full
            // rebind is marked, since only that case reattaches the page-change listener.
            recruitStateOnPageChanged = ((dirtyFlags & 0x10004L) != 0 && recruitState != null) ? recruitState.getOnLineBannerImpression() : null;
            recruitStateOnItemClick = (recruitState != null) ? recruitState.getOnLineBannerClick() : null;
        } else {
            recruitStateOnItemClick = null;
            recruitStateOnPageChanged = null;
        }
        boolean recommendedEmploymentsVisibility;
        String searchViewModelRecommendedEmploymentsDate;
        List<String> tabItems;
        View.OnClickListener searchViewModelEndIconClickListener;
        int page;
        boolean recentSearch;
        boolean notNeedSimpleResult;
        boolean notRecentSearch;
        boolean notLoading;
        int scrollPos;
        boolean layerResult;
        boolean layerRelated;
        SearchLayer layer;
        boolean loading;
        String searchViewModelHint;
        Function4<CharSequence, Integer, Integer, Integer, Unit> searchViewModelOnTextChanged;
        Function1<Editable, Unit> searchViewModelOnAfterTextChanged;
        TextView.OnEditorActionListener searchViewModelEditorActionListener;
        String keyword;

        // Mask 0x1ff03 covers the keyword bit, the view-model bit, all eight property bits and
        // full rebind. If none is set, every view-model value stays at its default and none of the
        // sections below that use them run.
        if ((dirtyFlags & 0x1ff03L) != 0) {
            // Layer and needSimpleResult change together under property 279, so they are read in
            // one block.
            long layerDirtyFlags = dirtyFlags & 0x10202L;
            if (layerDirtyFlags != 0) {
                boolean needSimpleResult;
                if (searchViewModel != null) {
                    // read searchViewModel.getLayer()
                    layer = searchViewModel.getLayer();
                    // read searchViewModel.getNeedSimpleResult()
                    needSimpleResult = searchViewModel.getNeedSimpleResult();
                } else {
                    layer = null;
                    needSimpleResult = false;
                }
                // With no view model the layer is null, so layerResult and layerRelated both end
                // up false and those views are hidden.
                layerResult = layer == SearchLayer.RESULT;
                if (layer == SearchLayer.RELATED) {
                    layerRelated = true;
                } else {
                    layerRelated = false;
                }
                notNeedSimpleResult = !needSimpleResult;
                if (layerDirtyFlags != 0) {
                    // Sets a derived bit pair for the later visibility step. Not needing a simple
                    // result sets 0x100000 and 0x40000; needing one sets 0x80000 and 0x20000. Only
                    // 0x100000 is tested afterwards, to allow the DEFAULT-layer check.
                    dirtyFlags |= !needSimpleResult ? 1310720L : 655360L;
                }
            } else {
                layerRelated = false;
                notNeedSimpleResult = false;
                layer = null;
                layerResult = false;
            }
            // read searchViewModel.getScrollPos()
            scrollPos = ((dirtyFlags & 0x11002L) != 0 && searchViewModel != null) ? searchViewModel.getScrollPos() : 0;
            // read searchViewModel.getHint()
            searchViewModelHint = ((dirtyFlags & 0x10102L) != 0 && searchViewModel != null) ? searchViewModel.getHint() : null;
            if ((dirtyFlags & 0x10003L) != 0) {
                MutableStateFlow<String> searchViewModelKeyword;
                if (searchViewModel != null) {
                    // read searchViewModel.getKeywordFlow()
                    searchViewModelKeyword = searchViewModel.getKeywordFlow();
                } else {
                    searchViewModelKeyword = null;
                }
                // Moves the observer at local field 0 to the current keyword flow, or drops it
                // when there is none. This re-runs on each view-model change so the text follows
                // the model's current flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, searchViewModelKeyword);
                if (searchViewModelKeyword != null) {
                    // read searchViewModel.getKeywordFlow().getValue()
                    keyword = searchViewModelKeyword.getValue();
                } else {
                    keyword = null;
                }
            } else {
                keyword = null;
            }
            if ((dirtyFlags & 0x10802L) != 0) {
                if (searchViewModel != null) {
                    // read searchViewModel.getRecentSearch()
                    recentSearch = searchViewModel.getRecentSearch();
                } else {
                    recentSearch = false;
                }
                notRecentSearch = !recentSearch;
            } else {
                recentSearch = false;
                notRecentSearch = false;
            }
            if ((dirtyFlags & 0x14002L) != 0 && searchViewModel != null) {
                // read searchViewModel.getRecommendedEmploymentsDate()
                searchViewModelRecommendedEmploymentsDate = searchViewModel.getRecommendedEmploymentsDate();
            } else {
                searchViewModelRecommendedEmploymentsDate = null;
            }
            // These five values are read only on a whole view-model change or a full rebind. No
            // property id in onChangeViewModel covers them, so they stay fixed for the life of one
            // bound model.
            if ((dirtyFlags & 0x10002L) != 0 && searchViewModel != null) {
                tabItems = searchViewModel.getTabItems();
                searchViewModelEndIconClickListener = searchViewModel.getEndIconClickListener();
                searchViewModelOnTextChanged = searchViewModel.getOnTextChanged();
                searchViewModelEditorActionListener = searchViewModel.getEditorActionListener();
                searchViewModelOnAfterTextChanged = searchViewModel.getOnAfterTextChanged();
            } else {
                tabItems = null;
                searchViewModelEndIconClickListener = null;
                searchViewModelOnTextChanged = null;
                searchViewModelEditorActionListener = null;
                searchViewModelOnAfterTextChanged = null;
            }
            if ((dirtyFlags & 0x10402L) != 0) {
                if (searchViewModel != null) {
                    // read searchViewModel.getLoading()
                    loading = searchViewModel.getLoading();
                } else {
                    loading = false;
                }
                // The inverse is kept because searchInput is enabled only while not loading.
                notLoading = !loading;
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x18002L) != 0 && searchViewModel != null) {
                // read searchViewModel.getPage()
                page = searchViewModel.getPage();
            } else {
                page = 0;
            }
            if ((dirtyFlags & 0x12002L) != 0 && searchViewModel != null) {
                // read searchViewModel.getRecommendedEmploymentsVisibility()
                recommendedEmploymentsVisibility = searchViewModel.getRecommendedEmploymentsVisibility();
            } else {
                recommendedEmploymentsVisibility = false;
            }
        } else {
            searchViewModelHint = null;
            layerRelated = false;
            notNeedSimpleResult = false;
            layer = null;
            recommendedEmploymentsVisibility = false;
            layerResult = false;
            searchViewModelEditorActionListener = null;
            searchViewModelOnTextChanged = null;
            searchViewModelOnAfterTextChanged = null;
            keyword = null;
            scrollPos = 0;
            notRecentSearch = false;
            recentSearch = false;
            loading = false;
            notLoading = false;
            page = 0;
            tabItems = null;
            searchViewModelEndIconClickListener = null;
            searchViewModelRecommendedEmploymentsDate = null;
        }
        // Adapter masks include the full-rebind bit so a first pass also sets up lists whose
        // adapter was given before it.
        long recentSearchAdapterFlags = dirtyFlags & 0x10040L;
        long relatedKeywordAdapterFlags = dirtyFlags & 0x10080L;
        long layerFlags = dirtyFlags & 0x10202L;
        // shown for the result layer unless a simple result is needed
        boolean resultVisible;
        if (layerFlags != 0) {
            // The tab container shows only for the RESULT layer without a simple result. For
            // example, layer RESULT with needSimpleResult false gives true; the same layer with it
            // true gives false.
            resultVisible = notNeedSimpleResult ? layerResult : false;
        } else {
            resultVisible = false;
        }
        boolean layerDefault;
        // Bit 0x100000 is set only when the layer was just re-read and no simple result is needed.
        // Any other pass leaves layerDefault false.
        if ((dirtyFlags & 0x100000L) != 0 && layer == SearchLayer.DEFAULT) {
            layerDefault = true;
        } else {
            layerDefault = false;
        }
        // shown for the default layer unless a simple result is needed
        boolean defaultVisible = layerFlags != 0 && notNeedSimpleResult ? layerDefault : false;
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            this.headerText.setOnClickListener(mCallback1);
            // Runs only on a full rebind. Listeners, ripples and fixed pager and list settings do
            // not depend on any variable, so they are attached once. Passing only
            // keywordChangedListener to the text watcher leaves the view model's own text
            // callbacks to the setters below.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, keywordChangedListener);
            // Four buttons go through the component's ClickBinding with bindThrottledClick rather
            // than setOnClickListener, which is why the constructor requires that component.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.clearButton, mCallback6, null);
            // Ripple color comes from a color resource, resolved against each button's own
            // context.
            ViewBindingAdapters2.setRippleForeground(this.clearButton, ViewDataBinding.getColorFromResource(this.clearButton, 2131099797), 0.0F);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.backButton, mCallback5, null);
            ViewBindingAdapters2.setRippleForeground(this.backButton, ViewDataBinding.getColorFromResource(this.backButton, 2131099797), 0.0F);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.micButton, mCallback4, null);
            ViewBindingAdapters2.setRippleForeground(this.micButton, ViewDataBinding.getColorFromResource(this.micButton, 2131099797), 0.0F);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.searchIcon, mCallback3, null);
            ViewBindingAdapters2.setRippleForeground(this.searchIcon, ViewDataBinding.getColorFromResource(this.searchIcon, 2131099797), 0.0F);
            RecyclerViewBindingAdapters.setItemAnimator(this.relatedKeywordList, null);
            ViewBindingAdapters2.setLiftOnScroll(this.mboundView1, this.relatedKeywordList);
            this.mboundView6.setOnClickListener(mCallback2);
            ViewPagerBindingAdapters.setSingleScrollDirectionEnforced(this.recommendPager, true);
        }
        // Reattaches the carousel page-change listener from the recruit state. When that state is
        // null, null is passed.
        if ((dirtyFlags & 0x10004L) != 0) {
            // api target 1

            CarouselBindingAdapters.setAddOnChangeListener(this.carouselView, recruitStateOnPageChanged);
        }
        // The carousel adapter and its item-click callback are set together, so changing either
        // the adapter or the recruit state passes both again.
        if ((dirtyFlags & 0x10024L) != 0) {
            // api target 1

            CarouselBindingAdapters.setCarouselAdapterAndListener(this.carouselView, employmentState, recruitStateOnItemClick);
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            // api target 1

            ViewBindingAdapters2.bindVisibility(this.recentContainer, recommendedEmploymentsVisibility);
        }
        // All four layer-driven bindings share one mask. searchInput loses focus whenever the
        // layer is RESULT, and the related keyword list shows only for RELATED.
        if (layerFlags != 0) {
            // api target 1

            ViewBindingAdapters2.bindVisibility(this.tabContainer, resultVisible);
            ViewBindingAdapters2.bindVisibility(this.sectionContainer, defaultVisible);
            EditTextBindingAdaptersKt.setClearFocus(this.searchInput, layerResult);
            ViewBindingAdapters2.bindVisibility(this.relatedKeywordList, layerRelated);
        }
        if ((dirtyFlags & 0x10102L) != 0) {
            // api target 1

            this.searchInput.setHint(searchViewModelHint);
        }
        // Mask 0x10003 catches both a new flow value and a new view model, so the field always
        // shows the current model's keyword.
        if ((dirtyFlags & 0x10003L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.searchInput, keyword);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            // api target 1

            EditTextBindingAdaptersKt.setEditorActionListener(this.searchInput, searchViewModelEditorActionListener);
            EditTextBindingAdaptersKt.setAfterTextChangedAction(this.searchInput, searchViewModelOnAfterTextChanged);
            EditTextBindingAdaptersKt.setOnTextChanged(this.searchInput, searchViewModelOnTextChanged);
            // Builds the tabs from the view model's tab items and links them to recommendPager
            // with tabLayout, which only the parent constructor receives.
            ViewPagerBindingAdapters.setTabsWithPager(this.recommendPager, this.tabLayout, null, tabItems);
            ViewBindingAdapters.setEndIconClick(this.searchInputLayout, searchViewModelEndIconClickListener);
        }
        // While loading, searchInput is disabled and mboundView20 is shown; both clear once
        // loading is false again.
        if ((dirtyFlags & 0x10402L) != 0) {
            // api target 1

            this.searchInput.setEnabled(notLoading);
            ViewBindingAdapters2.bindVisibility(this.mboundView20, loading);
        }
        if (relatedKeywordAdapterFlags != 0) {
            // api target 1

            RecyclerViewBindingAdapters.setupRecyclerView(this.relatedKeywordList, relatedKeywordAdapter, null, null);
        }
        // The recent list and mboundView7 are shown in turn: one is visible while the other is
        // hidden.
        if ((dirtyFlags & 0x10802L) != 0) {
            // api target 1

            ViewBindingAdapters2.bindVisibility(this.recentSearchList, recentSearch);
            ViewBindingAdapters2.bindVisibility(this.mboundView7, notRecentSearch);
        }
        // Scrolls the recent list to the model's position. With no view model the position falls
        // back to 0.
        if ((dirtyFlags & 0x11002L) != 0) {
            // api target 1

            RecyclerViewBindingAdapters.scrollToPosition(this.recentSearchList, scrollPos);
        }
        if (recentSearchAdapterFlags != 0) {
            // api target 1

            RecyclerViewBindingAdapters.setupRecyclerView(this.recentSearchList, recentSearchAdapter, null, null);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView14, searchViewModelRecommendedEmploymentsDate);
        }
        // The recommended list is set up again when its adapter or its decoration changes, because
        // both go into the same setupRecyclerView call.
        if ((dirtyFlags & 0x10018L) != 0) {
            // api target 1

            RecyclerViewBindingAdapters.setupRecyclerView(this.mboundView15, recommendedEmploymentAdapter, null, itemDecoration);
        }
        // Moves the pager to the model's page, or to page 0 when no view model is bound.
        if ((dirtyFlags & 0x18002L) != 0) {
            // api target 1

            ViewPagerBindingAdapters.setCurrentPage(this.recommendPager, page, false, false, null);
        }
    }
}
