/*
 * Binds a recruit-detail layout to a RecruitViewModel, an insights list adapter and an activity
 * reference, pushing view-model values into the app bar, tabs, pager, text labels, chips, badge,
 * icon tints and three bottom-button groups. Setters and observable property changes each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, reads from the view model only the values whose bits are set, and updates only
 * the matching views. One-time setup, such as the click listeners and pager settings, runs only on
 * the full-rebind bit that invalidateAll sets, and the constructor calls invalidateAll. An
 * included insights binding gets the same view model, adapter and lifecycle owner and runs its own
 * bindings at the end of each pass, while eleven click listeners route back through
 * _internalCallbackOnClick to the current view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity;
import com.caldetix.jasoseol.features.recruitdetail.RecruitViewModel;
import com.caldetix.jasoseol.features.recruitdetail.adapter.RecommendedCompanyInsightsListAdapter;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements ClickHandler so the ClickListener objects built in the constructor can report clicks
 * here by numeric id. The activity, adapter and viewModel fields it writes are inherited from
 * RecruitDetailBinding, as are the named view fields filled by the super call.
 */
public class RecruitDetailBindingImpl extends RecruitDetailBinding
        implements ClickListener.ClickHandler {

    /**
     * Describes the single include: the view in binding slot 2 hosts layout_company_insights, and
     * that layout's binding is stored in slot 37 of the 47-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps layout view ids to binding slots 38 through 46, so mapBindings can place those views in
     * the array by their id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Views that only this class holds. Each one is read from the binding slot equal to its
     * numeric suffix, so mboundView11 comes from bindings[11] and mboundView0 from bindings[0].
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final AnchorTextView mboundView11;
    @NonNull
    private final AnchorTextView mboundView12;
    @NonNull
    private final AnchorTextView mboundView13;
    @NonNull
    private final LinearLayout mboundView24;
    @NonNull
    private final MaterialButton mboundView25;
    @NonNull
    private final MaterialButton mboundView26;
    @NonNull
    private final LinearLayout mboundView27;
    @NonNull
    private final AppCompatImageView mboundView28;
    @NonNull
    private final MaterialButton mboundView29;
    /**
     * Binding of the included insights layout. This class hands it the view model, adapter,
     * lifecycle owner and root visibility, and runs its pending bindings at the end of
     * executeBindings.
     */
    @NonNull
    private final RecruitInsightsBinding mboundView37;

    @NonNull
    private final LinearLayout mboundView31;
    @NonNull
    private final MaterialButton mboundView32;
    @NonNull
    private final MaterialButton mboundView33;
    /**
     * Listeners built once in the constructor with fixed ids 1 to 11. The id each one carries, not
     * the field name, decides which view-model method _internalCallbackOnClick calls.
     */
    @Nullable
    private final View.OnClickListener mFabClickListener;
    @Nullable
    private final View.OnClickListener mActivityClickListener;
    @Nullable
    private final View.OnClickListener mFavoriteClickListener;
    @Nullable
    private final View.OnClickListener mShareClickListener;
    @Nullable
    private final View.OnClickListener mCompanyInfoClickListener;
    @Nullable
    private final View.OnClickListener mJobApplicationClickListener;
    @Nullable
    private final View.OnClickListener mConsultationClickListener;
    @Nullable
    private final View.OnClickListener mMenuClickListener;
    @Nullable
    private final View.OnClickListener mChannelClickListener;
    @Nullable
    private final View.OnClickListener mResumeQuestionsClickListener;
    @Nullable
    private final View.OnClickListener mResumeClickListener;

    /**
     * Pending-update bits, read and written only inside synchronized(this). 0x1 stands for the
     * whole view model, 0x4 for the adapter, 0x8 through 0x100000 for one view-model property
     * each, and 0x200000 for a full rebind. The initial all-ones value is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // 47 is the size of the binding array: the lower slots, up to 37, come from the layout's
        // bound views and the include, and slots 38 to 46 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(2, new String[]{"layout_company_insights"}, new int[]{37}, new int[]{
                com.caldetix.jasoseol.R.layout.layout_company_insights});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.content_layout, 38);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.resume_layout, 39);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.achievement_rate_layout, 40);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.resume_count_layout, 41);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.resume_result_layout, 42);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.resume_report_layout, 43);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.remain_time_group, 44);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.remain_time_group_layout,
                45);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.applicant_group, 46);
    }

    /**
     * Public entry point. mapBindings walks the view tree under root once and returns the 47-slot
     * array that the private constructor unpacks.
     */
    public RecruitDetailBindingImpl(
            final androidx.databinding.DataBindingComponent component,
            @NonNull final View root) {
        this(component, root, mapBindings(component, root, 47, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the slot array. Its steps must stay in order: super first, then the local view
     * fields, the contained binding, the root tag, the listeners and finally invalidateAll.
     */
    private RecruitDetailBindingImpl(
            final androidx.databinding.DataBindingComponent component,
            final View root,
            final Object[] bindings) {
        // The 1 is the number of observables this binding can register, and the view model uses
        // local slot 0. The other arguments pass views from fixed slots to base-class fields, so
        // each cast must match the view type at that slot or a ClassCastException is thrown.
        super(component, root, 1, (AppBarLayout) bindings[1], (FrameLayout) bindings[35], (MaterialButton) bindings[30], (MaterialButton) bindings[36], (LinearLayout) bindings[41], (LinearLayout) bindings[23], (ConstraintLayout) bindings[15], (LinearLayout) bindings[40], (LinearLayout) bindings[42], (MaterialCardView) bindings[38], (View) bindings[9], (View) bindings[14], (View) bindings[4], (FlowLayout) bindings[10], (LinearLayout) bindings[39], (View) bindings[34], (FloatingActionButton) bindings[22], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[43], (AppCompatImageView) bindings[19], (ViewPager2) bindings[21], (TabLayout) bindings[20], (Toolbar) bindings[16], (AnchorTextView) bindings[46], (AnchorTextView) bindings[3], (AnchorTextView) bindings[44], (AnchorTextView) bindings[17], (AnchorTextView) bindings[5], (AnchorTextView) bindings[7], (AnchorTextView) bindings[8], (AnchorTextView) bindings[6], (AnchorTextView) bindings[45]);
        // Fails at construction if no DataBindingComponent was supplied, because executeBindings
        // calls getClickBinding on mBindingComponent for every click binding.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clearing a tag removes the binding marker that mapBindings used to find the view, which
        // leaves the tag free for other code.
        this.appBar.setTag(null);
        this.frameContainer.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.bodyLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerBottom.setTag(null);
        this.flowTags.setTag(null);
        this.divider.setTag(null);
        this.floatingButton.setTag(null);
        this.imageOne.setTag(null);
        this.imageThree.setTag(null);
        // Slot 0 holds the CoordinatorLayout at the top of the layout.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (AnchorTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AnchorTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AnchorTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView37 = (RecruitInsightsBinding) bindings[37];
        // Registers the included binding under this one, so rebind requests from the included
        // binding are passed up through this binding.
        this.setContainedBinding(this.mboundView37);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (MaterialButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (MaterialButton) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (AppCompatImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (MaterialButton) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (MaterialButton) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (MaterialButton) bindings[33];
        this.mboundView33.setTag(null);
        this.pager.setTag(null);
        this.tabs.setTag(null);
        this.toolbar.setTag(null);
        this.textLabel2.setTag(null);
        this.textLabel4.setTag(null);
        this.textLabel5.setTag(null);
        this.textLabel6.setTag(null);
        this.textLabel7.setTag(null);
        this.textLabel8.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.mFabClickListener = new ClickListener(this, 3);
        this.mActivityClickListener = new ClickListener(this, 2);
        this.mFavoriteClickListener = new ClickListener(this, 4);
        this.mShareClickListener = new ClickListener(this, 9);
        this.mCompanyInfoClickListener = new ClickListener(this, 1);
        this.mJobApplicationClickListener = new ClickListener(this, 7);
        this.mConsultationClickListener = new ClickListener(this, 10);
        this.mMenuClickListener = new ClickListener(this, 8);
        this.mChannelClickListener = new ClickListener(this, 11);
        this.mResumeQuestionsClickListener = new ClickListener(this, 5);
        this.mResumeClickListener = new ClickListener(this, 6);
        // Must come last. It sets the full-rebind bit and requests the first pass, and that pass
        // attaches the listeners created just above, so they must already exist.
        invalidateAll();
    }

    /**
     * Forwards the owner to the included binding as well, so lifecycle-aware updates there follow
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView37.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a generic variable id to its typed setter, using the ids named in the comments below.
     * Any other id returns false so the caller can tell that the variable does not belong to this
     * layout. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // activity
            setActivity((RecruitActivity) variable);
        } else if (6 == variableId) {
            // adapter
            setAdapter((RecommendedCompanyInsightsListAdapter) variable);
        } else if (529 == variableId) {
            // viewModel
            setViewModel((RecruitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. Unlike the other two setters, it sets no dirty bit and requests
     * no rebind.
     */
    public void setActivity(@Nullable final RecruitActivity activity) {
        this.activity = activity;
    }

    /**
     * Marks bit 0x4, whose only effect in executeBindings is handing the adapter to the included
     * binding. If no other bit is set, the whole view-model block is skipped.
     */
    public void setAdapter(@Nullable final RecommendedCompanyInsightsListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable final RecruitViewModel viewModel) {
        // Moves the change listener from the previous view model to this one in observable slot 0
        // before the field changes, so that later property changes reach onFieldChange. Passing
        // null only unregisters the old model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every view-model mask in executeBindings, so a new view model
            // refreshes all dependent views in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set here or when the included binding has
     * bindings of its own still waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView37.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200000 alone is enough because every update guard in
            // executeBindings includes it, and it is the only bit that runs the one-time setup
            // block.
            mDirtyFlags = 0x200000L;
        }
        this.mboundView37.invalidateAll();
        requestRebind();
    }

    /**
     * Only slot 0, the view model, is ever registered. Any other slot returns false, which means
     * no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((RecruitViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed view model property id to its dirty flag.
    private boolean onChangeModel(
            RecruitViewModel model,
            int fieldId) {
        // Field id 0 means every property changed, so it marks the same bit 0x1 that replacing the
        // view model does.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind for the bit just set.
            return true;
        }
        // Each named property gets its own bit from 0x8 upward. executeBindings tests each bit
        // together with 0x1 and 0x200000.
        if (fieldId == 188) {
            // expanded
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 54) {
            // businessType
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 158) {
            // divisions
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 490) {
            // title
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 183) {
            // endDate
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 396) {
            // remainTime
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 397) {
            // remainTimeTextColor
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 152) {
            // displayed duty group list and chip functor
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 528) {
            // viewCount
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 199) {
            // favoriteCount
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 409) {
            // resumeCount
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 107) {
            // companyInsightsVisibility
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 315) {
            // name
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 266) {
            // jasoseolPickBadgeVisibility
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 455) {
            // shouldShowFab
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 480) {
            // tabId
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 48) {
            // bottomButtonsVisibility
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == 197) {
            // favorite
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // Properties this layout does not bind return false, so changing them triggers no rebind.
        return false;
    }

    /**
     * Works in two halves. First it computes values for the dirty bits, then it applies them, and
     * each view is touched only when one of its inputs changed or a full rebind is pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means that a property change arriving during
        // this pass sets fresh bits and is handled in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecommendedCompanyInsightsListAdapter adapter = this.adapter;
        RecruitViewModel viewModel = this.viewModel;
        boolean mboundView27Visible;
        boolean viewModelCompanyInsightsVisibility;
        Function1 viewModelDutyGroupChipFunctor;
        String viewModelName;
        int viewModelRemainTimeTextColor;
        String viewModelDivisions;
        boolean textLabel6Visible;
        int mboundView32Tint;
        String resumeCountText;
        String favoriteCountText;
        String viewModelTitle;
        boolean dividerBottomVisible;
        boolean dividerMiddleVisible;
        boolean viewModelJasoseolPickBadgeVisibility;
        int mboundView25Tint;
        boolean dividerTopVisible;
        boolean firstTabSelected;
        List<String> viewModelTabItems;
        String viewModelRemainTime;
        boolean mboundView31Visible;
        boolean viewModelExpanded;
        boolean secondTabSelected;
        String viewCountText;
        boolean viewModelShouldShowFab;
        boolean mboundView24Visible;
        Function1<TabLayout.Tab, Unit> viewModelOnTabSelected;
        String viewModelEndDate;
        List viewModelDisplayedDutyGroupList;
        AppBarLayout.OnOffsetChangedListener viewModelOffsetChangedListener;
        int mboundView28Tint;
        String viewModelBusinessType;

        // 0x3ffff9 covers every bit except 0x2 and 0x4. When only the adapter changed, no
        // view-model getter is called and the else branch supplies defaults.
        if ((dirtyFlags & 0x3ffff9L) != 0L) {
            // Every value here follows one pattern: call the getter only if its property bit, 0x1
            // or 0x200000 is set and the view model exists, and otherwise use null, false or 0.
            // With only bit 0x80 dirty, mask 0x200081 matches and only the end date is fetched.
            if ((dirtyFlags & 0x200081L) != 0L && viewModel != null) {
                viewModelEndDate = viewModel.getEndDate();
            } else {
                viewModelEndDate = null;
            }
            // The favorite state sets three icon tints, and a null view model counts as not
            // favorite.
            long favoriteDirtyFlags = dirtyFlags & 0x300001L;
            if (favoriteDirtyFlags != 0L) {
                boolean viewModelFavorite;
                if (viewModel != null) {
                    viewModelFavorite = viewModel.getFavorite();
                } else {
                    viewModelFavorite = false;
                }
                if (favoriteDirtyFlags != 0L) {
                    dirtyFlags |= viewModelFavorite ? 0x2a000000L : 0x15000000L;
                }
                // Each tint picks one of two color resources by favorite state, resolved against
                // the view's own context.
                mboundView25Tint = viewModelFavorite ? ViewDataBinding.getColorFromResource(mboundView25, 2131100361)
                        : ViewDataBinding.getColorFromResource(mboundView25, 2131099801);
                mboundView28Tint = viewModelFavorite ? ViewDataBinding.getColorFromResource(mboundView28, 2131100361)
                        : ViewDataBinding.getColorFromResource(mboundView28, 2131099801);
                mboundView32Tint = viewModelFavorite ? ViewDataBinding.getColorFromResource(mboundView32, 2131100361)
                        : ViewDataBinding.getColorFromResource(mboundView32, 2131099801);
            } else {
                mboundView32Tint = 0;
                mboundView25Tint = 0;
                mboundView28Tint = 0;
            }
            // Read under bit 0x8 and applied to the app bar below.
            viewModelExpanded = (dirtyFlags & 0x200009L) != 0L && viewModel != null ? viewModel.getExpanded() : false;
            // The count is joined to a fixed suffix string, so a count of 3 becomes the text 3
            // followed by that suffix.
            resumeCountText = (dirtyFlags & 0x202001L) != 0L
                    ? (viewModel != null ? viewModel.getResumeCount() : null) + "\ud68c" : null;
            // bottomButtonsVisibility selects one of three button groups: 0 shows mboundView24, 1
            // shows mboundView27, 2 shows mboundView31, and any other value hides all three. With
            // no view model the value defaults to 0, so the first group shows.
            if ((dirtyFlags & 0x280001L) != 0L) {
                int viewModelBottomButtonsVisibility;
                if (viewModel != null) {
                    viewModelBottomButtonsVisibility = viewModel.getBottomButtonsVisibility();
                } else {
                    viewModelBottomButtonsVisibility = 0;
                }
                mboundView24Visible = viewModelBottomButtonsVisibility == 0;
                if (viewModelBottomButtonsVisibility == 1) {
                    mboundView27Visible = true;
                } else {
                    mboundView27Visible = false;
                }
                mboundView31Visible = viewModelBottomButtonsVisibility == 2;
            } else {
                mboundView31Visible = false;
                mboundView24Visible = false;
                mboundView27Visible = false;
            }
            if ((dirtyFlags & 0x201001L) != 0L) {
                // Built the same way as the resume count text, under the favorite-count bit
                // 0x1000.
                favoriteCountText = (viewModel != null ? viewModel.getFavoriteCount() : null) + "\ud68c";
            } else {
                favoriteCountText = null;
            }
            // The tab id feeds the two content panes, the divider and the FAB re-read below. The
            // mask includes the FAB bit 0x20000 because the divider depends on both values.
            long tabIdDirtyFlags = dirtyFlags & 0x260001L;
            if (tabIdDirtyFlags != 0L) {
                int viewModelTabId;
                if (viewModel != null) {
                    viewModelTabId = viewModel.getTabId();
                } else {
                    viewModelTabId = 0;
                }
                // firstTabSelected needs the tab bit but not the FAB bit, so a FAB-only change
                // leaves it false. It is applied only under 0x240001, and under that mask it is
                // always computed.
                if ((dirtyFlags & 0x240001L) != 0L) {
                    firstTabSelected = viewModelTabId == 0;
                } else {
                    firstTabSelected = false;
                }
                // secondTabSelected is computed whenever the wider mask matches, because the
                // divider needs it even when only the FAB flag changed.
                if (viewModelTabId == 1) {
                    secondTabSelected = true;
                } else {
                    secondTabSelected = false;
                }
                // Bit 0x800000 records that the second tab is selected, and it makes the FAB
                // visibility below read shouldShowFab again. 0x400000 records any other tab id.
                if (tabIdDirtyFlags != 0L) {
                    if (secondTabSelected) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                secondTabSelected = false;
                firstTabSelected = false;
            }
            // The top divider shows only for a non-empty title. TextUtils.isEmpty treats null and
            // the empty string alike.
            if ((dirtyFlags & 0x200041L) != 0L) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                dividerTopVisible = !TextUtils.isEmpty(viewModelTitle);
            } else {
                viewModelTitle = null;
                dividerTopVisible = false;
            }
            if ((dirtyFlags & 0x204001L) != 0L && viewModel != null) {
                viewModelCompanyInsightsVisibility = viewModel.getCompanyInsightsVisibility();
            } else {
                viewModelCompanyInsightsVisibility = false;
            }
            // The tab callback, app-bar offset listener and tab items have no property bit, so
            // they are read only for a new view model or a full rebind.
            if ((dirtyFlags & 0x200001L) != 0L && viewModel != null) {
                viewModelOnTabSelected = viewModel.getOnTabSelected();
                viewModelOffsetChangedListener = viewModel.getOffsetChangedListener();
                viewModelTabItems = viewModel.getTabItems();
            } else {
                viewModelOnTabSelected = null;
                viewModelOffsetChangedListener = null;
                viewModelTabItems = null;
            }
            viewModelShouldShowFab = (dirtyFlags & 0x220001L) != 0L && viewModel != null ? viewModel.getShouldShowFab() : false;
            // The duty-group list and the functor that builds each chip are read together under
            // bit 0x400 and passed together to bindChips.
            if ((dirtyFlags & 0x200401L) != 0L && viewModel != null) {
                viewModelDisplayedDutyGroupList = viewModel.getDisplayedDutyGroupList();
                viewModelDutyGroupChipFunctor = viewModel.getDutyGroupChipFunctor();
            } else {
                viewModelDisplayedDutyGroupList = null;
                viewModelDutyGroupChipFunctor = null;
            }
            if ((dirtyFlags & 0x208001L) != 0L && viewModel != null) {
                viewModelName = viewModel.getName();
            } else {
                viewModelName = null;
            }
            // The view-count text is built even when the count is empty, but the middle divider
            // shows only for a non-empty count. For a count of 12, the text is 12 plus the suffix
            // and the divider shows.
            if ((dirtyFlags & 0x200801L) != 0L) {
                String viewModelViewCount;
                if (viewModel != null) {
                    viewModelViewCount = viewModel.getViewCount();
                } else {
                    viewModelViewCount = null;
                }
                viewCountText = viewModelViewCount + "\ud68c";
                dividerMiddleVisible = !TextUtils.isEmpty(viewModelViewCount);
            } else {
                dividerMiddleVisible = false;
                viewCountText = null;
            }
            // The bottom divider follows the business type the same way the top divider follows
            // the title.
            if ((dirtyFlags & 0x200011L) != 0L) {
                if (viewModel != null) {
                    viewModelBusinessType = viewModel.getBusinessType();
                } else {
                    viewModelBusinessType = null;
                }
                dividerBottomVisible = !TextUtils.isEmpty(viewModelBusinessType);
            } else {
                viewModelBusinessType = null;
                dividerBottomVisible = false;
            }
            // textLabel6, which shows the end date, is hidden when the remaining-time text equals
            // a fixed string resource. Any other value, including null, keeps it visible.
            if ((dirtyFlags & 0x200101L) != 0L) {
                if (viewModel != null) {
                    viewModelRemainTime = viewModel.getRemainTime();
                } else {
                    viewModelRemainTime = null;
                }
                if (!TextUtils.equals(viewModelRemainTime, textLabel6.getResources().getString(2131887030))) {
                    textLabel6Visible = true;
                } else {
                    textLabel6Visible = false;
                }
            } else {
                viewModelRemainTime = null;
                textLabel6Visible = false;
            }
            // Sets the imageOne badge visibility under bit 0x10000, and it defaults to hidden
            // without a view model.
            viewModelJasoseolPickBadgeVisibility = (dirtyFlags & 0x210001L) != 0L && viewModel != null
                    ? viewModel.getJasoseolPickBadgeVisibility() : false;
            // Passed straight to setTextColor as a color int, so the default 0 from a null view
            // model is a fully transparent color.
            if ((dirtyFlags & 0x200201L) != 0L && viewModel != null) {
                viewModelRemainTimeTextColor = viewModel.getRemainTimeTextColor();
            } else {
                viewModelRemainTimeTextColor = 0;
            }
            if ((dirtyFlags & 0x200021L) != 0L && viewModel != null) {
                viewModelDivisions = viewModel.getDivisions();
            } else {
                viewModelDivisions = null;
            }
        } else {
            viewModelOffsetChangedListener = null;
            secondTabSelected = false;
            dividerMiddleVisible = false;
            firstTabSelected = false;
            viewModelExpanded = false;
            viewModelTitle = null;
            viewCountText = null;
            dividerTopVisible = false;
            viewModelBusinessType = null;
            dividerBottomVisible = false;
            viewModelTabItems = null;
            viewModelOnTabSelected = null;
            mboundView32Tint = 0;
            viewModelRemainTime = null;
            mboundView25Tint = 0;
            textLabel6Visible = false;
            viewModelEndDate = null;
            mboundView28Tint = 0;
            mboundView31Visible = false;
            mboundView24Visible = false;
            resumeCountText = null;
            favoriteCountText = null;
            viewModelShouldShowFab = false;
            viewModelJasoseolPickBadgeVisibility = false;
            viewModelDisplayedDutyGroupList = null;
            mboundView27Visible = false;
            viewModelCompanyInsightsVisibility = false;
            viewModelDutyGroupChipFunctor = null;
            viewModelName = null;
            viewModelRemainTimeTextColor = 0;
            viewModelDivisions = null;
        }
        // On the second tab, bit 0x800000 is set, so the flag is read again from the view model.
        // Otherwise the value computed above is used, which is false unless bit 0x20000, 0x1 or
        // 0x200000 was dirty.
        boolean floatingButtonVisible = (dirtyFlags & 0x800000L) != 0L && viewModel != null
                ? viewModel.getShouldShowFab() : viewModelShouldShowFab;
        // Same mask as inside the block, computed again because that local is out of scope here.
        // For tabId 1 with shouldShowFab true the divider shows, and for tabId 0 it stays hidden.
        long tabIdDirtyFlags = dirtyFlags & 0x260001L;
        // the divider shows only on the second tab while the FAB is shown
        boolean dividerVisible = tabIdDirtyFlags != 0L ? secondTabSelected ? floatingButtonVisible : false : false;
        // Expands or collapses the app bar to match the view model's expanded flag.
        if ((dirtyFlags & 0x200009L) != 0L) {
            this.appBar.setExpanded(viewModelExpanded);
        }
        // Values without their own property bit are pushed here: the offset listener, the included
        // binding's view model, the pager paired with the tabs using the tab items, and the
        // tab-selected callback.
        if ((dirtyFlags & 0x200001L) != 0L) {
            ToolbarBindingAdapters.setOffsetChangedListener(this.appBar, viewModelOffsetChangedListener);
            this.mboundView37.setViewModel(viewModel);
            ViewPagerBindingAdapters.setTabsWithPager(this.pager, this.tabs, null, viewModelTabItems);
            ViewPagerBindingAdapters.setOnTabSelected(this.tabs, viewModelOnTabSelected);
        }
        // Tab id 1 shows frameContainer and tab id 0 shows bodyLayout, so any other tab id hides
        // both.
        if ((dirtyFlags & 0x240001L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.frameContainer, secondTabSelected);
            ViewBindingAdapters2.bindVisibility(this.bodyLayout, firstTabSelected);
        }
        // Bit 0x200000 is set only by invalidateAll, so this block runs on the first pass and
        // after any later invalidateAll. It attaches the eleven click listeners, the content
        // ripple, the pager settings and the toolbar home indicator.
        if ((dirtyFlags & 0x200000L) != 0L) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.primaryButton, mMenuClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.secondaryButton, mChannelClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.contentLayout, mCompanyInfoClickListener, null);
            // The ripple color is resolved from a resource against contentLayout's context.
            ViewBindingAdapters2.setRippleForeground(this.contentLayout,
                    ViewDataBinding.getColorFromResource(this.contentLayout, 2131099797), 0.0F);
            mBindingComponent.getClickBinding().bindThrottledClick(this.floatingButton, mFabClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.imageThree, mActivityClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView25, mFavoriteClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView26, mResumeQuestionsClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView28, mResumeClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView29, mJobApplicationClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView32, mShareClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView33, mConsultationClickListener, null);
            // The pager gets an offscreen limit of 1, has user input turned off, and is set to
            // page 0.
            ViewPagerBindingAdapters.setPageOffscreenLimit(this.pager, 1);
            ViewPagerBindingAdapters.setUserInputAllowed(this.pager, false);
            ViewPagerBindingAdapters.setCurrentPage(this.pager, 0, true, false, null);
            // Loads the home indicator drawable with AppCompatResources from the toolbar's
            // context.
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar,
                    AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
        }
        // From here on, each step updates a view and its divider together only when its own input
        // bit, 0x1 or 0x200000 is set, so unrelated property changes leave these views untouched.
        if ((dirtyFlags & 0x200041L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.dividerTop, dividerTopVisible);
            TextViewBindingAdapter.setText(this.textLabel8, viewModelTitle);
        }
        if ((dirtyFlags & 0x200801L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.dividerMiddle, dividerMiddleVisible);
            TextViewBindingAdapter.setText(this.mboundView11, viewCountText);
        }
        if ((dirtyFlags & 0x200011L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.dividerBottom, dividerBottomVisible);
            TextViewBindingAdapter.setText(this.textLabel2, viewModelBusinessType);
        }
        // bindChips receives a layout resource for the chips, plus the list and functor that were
        // read together above.
        if ((dirtyFlags & 0x200401L) != 0L) {
            ViewBindingAdapters.bindChips(this.flowTags, 2131558496, viewModelDisplayedDutyGroupList,
                    viewModelDutyGroupChipFunctor, null);
        }
        // Uses the recomputed tab mask, so a change to the FAB flag alone also refreshes the
        // divider.
        if (tabIdDirtyFlags != 0L) {
            ViewBindingAdapters2.bindVisibility(this.divider, dividerVisible);
        }
        if ((dirtyFlags & 0x220001L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.floatingButton, floatingButtonVisible);
        }
        if ((dirtyFlags & 0x210001L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.imageOne, viewModelJasoseolPickBadgeVisibility);
        }
        if ((dirtyFlags & 0x201001L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, favoriteCountText);
        }
        if ((dirtyFlags & 0x202001L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, resumeCountText);
        }
        // Shows or hides the whole included insights layout through its root view.
        if ((dirtyFlags & 0x204001L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.mboundView37.getRoot(), viewModelCompanyInsightsVisibility);
        }
        // The adapter reaches the included binding only here, under its own bit 0x4 or a full
        // rebind.
        if ((dirtyFlags & 0x200004L) != 0L) {
            this.mboundView37.setAdapter(adapter);
        }
        // All three groups are set on each change, so exactly one is visible for values 0, 1 and 2
        // and none for any other value.
        if ((dirtyFlags & 0x280001L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.mboundView24, mboundView24Visible);
            ViewBindingAdapters2.bindVisibility(this.mboundView27, mboundView27Visible);
            ViewBindingAdapters2.bindVisibility(this.mboundView31, mboundView31Visible);
        }
        // The two MaterialButtons take a ColorStateList built from a single color, while the image
        // view gets the raw color through bindTint.
        if ((dirtyFlags & 0x300001L) != 0L) {
            this.mboundView25.setIconTint(Converters.convertColorToColorStateList(mboundView25Tint));
            ImageBindingAdapters.bindTint(this.mboundView28, mboundView28Tint);
            this.mboundView32.setIconTint(Converters.convertColorToColorStateList(mboundView32Tint));
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
        // current text, so repeated passes do little work.
        if ((dirtyFlags & 0x208001L) != 0L) {
            TextViewBindingAdapter.setText(this.textLabel4, viewModelName);
        }
        if ((dirtyFlags & 0x200021L) != 0L) {
            TextViewBindingAdapter.setText(this.textLabel5, viewModelDivisions);
        }
        if ((dirtyFlags & 0x200081L) != 0L) {
            TextViewBindingAdapter.setText(this.textLabel6, viewModelEndDate);
        }
        // The end-date label's visibility is tied to the remaining-time bit, not the end-date bit,
        // because it depends on the remaining-time text.
        if ((dirtyFlags & 0x200101L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.textLabel6, textLabel6Visible);
            TextViewBindingAdapter.setText(this.textLabel7, viewModelRemainTime);
        }
        // The text color has its own bit 0x200, so it updates apart from the remaining-time text.
        if ((dirtyFlags & 0x200201L) != 0L) {
            this.textLabel7.setTextColor(viewModelRemainTimeTextColor);
        }
        // Runs the included binding's pending work last, after this pass has handed it the view
        // model and adapter.
        executeBindingsOn(mboundView37);
    }

    /**
     * Dispatch target for the ids given to the ClickListener objects in the constructor. Each case
     * reads the viewModel field at click time, so clicks after setViewModel reach the new model,
     * and a click while no model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int baseId, @Nullable final View view) {
        switch (baseId) {
            // Id 1 is bound to contentLayout.
            case 1: {
                // Copying the field into a local makes the null check and the call use the same
                // reference, even if setViewModel runs in between.
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickCompanyInformation();
                }
                break;
            }
            // Id 2 is bound to imageThree.
            case 2: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickShowMenu();
                }
                break;
            }
            // Id 3 is bound to the floating button.
            case 3: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickFab();
                }
                break;
            }
            case 4: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickFavorite();
                }
                break;
            }
            case 5: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickShowResumeQuestions();
                }
                break;
            }
            case 6: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickFavorite();
                }
                break;
            }
            case 7: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickShowResumeQuestions();
                }
                break;
            }
            // Id 8 is bound to primaryButton.
            case 8: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickJobApplication();
                }
                break;
            }
            case 9: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickFavorite();
                }
                break;
            }
            case 10: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickApplyTrainingConsultation();
                }
                break;
            }
            // Id 11 is bound to secondaryButton.
            case 11: {
                final RecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickEnterChannel();
                }
                break;
            }
        }
    }

}
