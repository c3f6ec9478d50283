/*
 * Binds a company summary screen to four objects: a view model, a fragment, a review list adapter
 * and a decoration. It uses one long bitmask of dirty flags so that only views whose inputs
 * changed are refreshed. Setters and change callbacks set bits under a lock and request a rebind.
 * executeBindings takes a snapshot of the mask, clears it, reads each needed property once, and
 * then pushes text, visibility, drawables and enabled state into the views. Click listeners carry
 * numeric ids, and _internalCallbackOnClick routes those ids to fragment tooltip toggles or
 * view-model click handlers. Bit 0x10000000000 marks a full refresh and is part of every mask
 * tested in executeBindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.decoration.RightSpaceDecoration;

import com.caldetix.jasoseol.core.model.model.CompanyFinalReview;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.companyinformation.fragment.summary.CompanyInformationSummaryFragment;
import com.caldetix.jasoseol.features.companyinformation.fragment.summary.CompanyInformationSummaryViewModel;
import com.caldetix.jasoseol.features.companyinformation.fragment.summary.adapter.CompanyFinalReviewListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;
import resources.DrawableResolver;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Implementing ClickListener.ClickHandler lets each ClickListener built in the constructor call
 * back into _internalCallbackOnClick with its own numeric id. One method therefore serves all nine
 * clickable views.
 */
public class CompanyInformationSummaryBindingImpl extends CompanyInformationSummaryBinding implements ClickListener.ClickHandler {

    /**
     * Stays null because this layout maps no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Shared by all instances and read only by mapBindings in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Layout ids of views without bindings, mapped to their binding index.
    static {
        sIncludedLayouts = null;

        // Indices 49 to 82 follow the slots 0 to 48 used by tagged views that carry binding
        // expressions. That is why mapBindings is asked for 83 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362157, 49);
        sViewsWithIds.put(2131363051, 50);
        sViewsWithIds.put(2131362941, 51);
        sViewsWithIds.put(2131362949, 52);
        sViewsWithIds.put(2131363179, 53);
        sViewsWithIds.put(2131363013, 54);
        sViewsWithIds.put(2131363181, 55);
        sViewsWithIds.put(2131362923, 56);
        sViewsWithIds.put(2131361896, 57);
        sViewsWithIds.put(2131362131, 58);
        sViewsWithIds.put(2131362506, 59);
        sViewsWithIds.put(2131362499, 60);
        sViewsWithIds.put(2131362445, 61);
        sViewsWithIds.put(2131362474, 62);
        sViewsWithIds.put(2131362928, 63);
        sViewsWithIds.put(2131362342, 64);
        sViewsWithIds.put(2131362929, 65);
        sViewsWithIds.put(2131363030, 66);
        sViewsWithIds.put(2131363176, 67);
        sViewsWithIds.put(2131362214, 68);
        sViewsWithIds.put(2131363185, 69);
        sViewsWithIds.put(2131362901, 70);
        sViewsWithIds.put(2131362907, 71);
        sViewsWithIds.put(2131362913, 72);
        sViewsWithIds.put(2131362215, 73);
        sViewsWithIds.put(2131363068, 74);
        sViewsWithIds.put(2131362902, 75);
        sViewsWithIds.put(2131362908, 76);
        sViewsWithIds.put(2131362914, 77);
        sViewsWithIds.put(2131361897, 78);
        sViewsWithIds.put(2131362434, 79);
        sViewsWithIds.put(2131363129, 80);
        sViewsWithIds.put(2131362352, 81);
        sViewsWithIds.put(2131362168, 82);
    }
    // views
    @NonNull
    private final AnchorTextView mboundView13;
    /**
     * Tapping this view reaches the starting-salary tooltip through callback 2. Its visibility
     * follows startingSalaryNotEmpty, like startingSalaryCard.
     */
    @NonNull
    private final FrameLayout mboundView14;
    @NonNull
    private final AnchorTextView mboundView16;
    /**
     * Trigger for the average-salary tooltip through callback 3. Its visibility follows
     * averageSalaryNotEmpty.
     */
    @NonNull
    private final FrameLayout mboundView17;
    /**
     * Receives the total applicant count formatted through a string resource.
     */
    @NonNull
    private final AnchorTextView mboundView19;
    @NonNull
    private final AnchorTextView mboundView20;
    @NonNull
    private final AnchorTextView mboundView21;
    /**
     * Receives the view model's employmentTitle text.
     */
    @NonNull
    private final AnchorTextView mboundView34;
    /**
     * Shown as the opposite of applicantAnalyticsCard: it gets applicantAnalyticsHidden.
     */
    @NonNull
    private final MaterialCardView mboundView35;
    /**
     * Gets finalReviewsEmpty, so it is shown in place of reviewRecyclerView when the review list
     * is empty.
     */
    @NonNull
    private final MaterialCardView mboundView38;
    /**
     * Shows the FAQ salary arrow, one of two drawables chosen by faqSalaryContentVisibility.
     */
    @NonNull
    private final ImageView mboundView43;
    /**
     * Shows the FAQ recruit arrow, one of two drawables chosen by faqRecruitContentVisibility.
     */
    @NonNull
    private final ImageView mboundView47;
    /**
     * Receives the totalEmployees text.
     */
    @NonNull
    private final AnchorTextView mboundView8;
    /**
     * Trigger for the total-employee tooltip through callback 1. Its visibility follows
     * employeeNotEmpty.
     */
    @NonNull
    private final FrameLayout mboundView9;
    /**
     * Id 3. Attached with throttling to mboundView17 and toggles the average-salary tooltip.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Id 4. Attached with throttling to companyInfoApplicant and calls onClickMoreAnalytics.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Id 8. A plain listener on detailFaqRecruitTitle.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Id 1. Attached with throttling to mboundView9 and toggles the total-employee tooltip.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Id 2. Attached with throttling to mboundView14 and toggles the starting-salary tooltip.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Id 7. A plain listener on faqSalaryArrowLayout.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * Id 5. Attached with throttling to companyInfoEvaluation and calls onClickMoreReview.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Id 9. A plain listener on faqRecruitArrowLayout.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Id 6. A plain listener on detailFaqSalaryTitle.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Bit layout: 0x1 is the final reviews flow contents, 0x2 the view model object, 0x4 the
     * handler, 0x8 the fragment and 0x10 the adapter. Bits 0x20 through 0x8000000000 each track
     * one view-model property, and 0x10000000000 is a full refresh. The field starts at -1, but
     * invalidateAll overwrites it in the constructor before any pass runs.
     */
    private long dirtyFlags = -1;
    /**
     * mapBindings walks the inflated root once and fills an 83-slot array from tagged views and
     * the sViewsWithIds table. The private constructor then casts each slot to its view type.
     */
    public CompanyInformationSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludedLayouts, sViewsWithIds));
    }
    private CompanyInformationSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 is the number of local observable slots: slot 0 holds the final reviews
        // StateFlow and slot 1 holds the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[57]
            , (androidx.constraintlayout.widget.Barrier) bindings[78]
            , (com.google.android.material.button.MaterialButton) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (android.widget.LinearLayout) bindings[58]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[49]
            , (com.google.android.material.card.MaterialCardView) bindings[82]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[73]
            , (android.widget.FrameLayout) bindings[64]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[81]
            , (com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout) bindings[3]
            , (android.widget.ImageView) bindings[79]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[70]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[75]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[28]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[29]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[23]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[22]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[71]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[76]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[30]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[31]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[25]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[24]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[72]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[77]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[32]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[33]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[27]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[26]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[56]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[11]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[63]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[65]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[51]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[52]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[54]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[48]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[45]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[44]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[41]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[40]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[66]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[50]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[74]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[80]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[67]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[53]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[55]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[69]
            );
        // Fails during construction, rather than at the first pass, when no DataBindingComponent
        // is given. This matters because executeBindings calls mBindingComponent.getClickBinding()
        // to attach the throttled listeners.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // The binding tags were needed only by mapBindings to locate these views, so they are
        // cleared once the array is filled.
        this.companyInfoApplicant.setTag(null);
        this.companyInfoEvaluation.setTag(null);
        this.applicantAnalyticsCard.setTag(null);
        this.averageSalaryCard.setTag(null);
        this.startingSalaryCard.setTag(null);
        this.faqRecruitArrowLayout.setTag(null);
        this.faqSalaryArrowLayout.setTag(null);
        this.tagLayout.setTag(null);
        // Views with no field in the base class are kept in mboundView fields, using the same slot
        // numbers as the bindings array.
        this.mboundView13 = (AnchorTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (AnchorTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (AnchorTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (AnchorTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (AnchorTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView34 = (AnchorTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (MaterialCardView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView38 = (MaterialCardView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView43 = (ImageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView47 = (ImageView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView8 = (AnchorTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.reviewRecyclerView.setTag(null);
        this.detailAnalyticsMajor1.setTag(null);
        this.detailAnalyticsMajor1Ratio.setTag(null);
        this.detailAnalyticsUniv1Ratio.setTag(null);
        this.detailAnalyticsUniv1.setTag(null);
        this.detailAnalyticsMajor2.setTag(null);
        this.detailAnalyticsMajor2Ratio.setTag(null);
        this.detailAnalyticsUniv2Ratio.setTag(null);
        this.detailAnalyticsUniv2.setTag(null);
        this.detailAnalyticsMajor3.setTag(null);
        this.detailAnalyticsMajor3Ratio.setTag(null);
        this.detailAnalyticsUniv3Ratio.setTag(null);
        this.detailAnalyticsUniv3.setTag(null);
        this.detailApplicantAddress.setTag(null);
        this.detailApplicantBusiness.setTag(null);
        this.detailApplicantCEO.setTag(null);
        this.detailIntroduction.setTag(null);
        this.detailIntroductionTitle.setTag(null);
        this.detailApplicantEstablished.setTag(null);
        this.detailFaqRecruitContent.setTag(null);
        this.detailFaqRecruitTitle.setTag(null);
        this.detailFaqSalaryContent.setTag(null);
        this.detailFaqSalaryTitle.setTag(null);
        this.detailCompanyApplicant.setTag(null);
        this.detailIndustryArea.setTag(null);
        this.detailSales.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // Each id here is a sourceId handled in _internalCallbackOnClick. A new listener needs a
        // matching case there, or its clicks fall into the default branch.
        mCallback4 = new ClickListener(this, 4);
        mCallback8 = new ClickListener(this, 8);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback9 = new ClickListener(this, 9);
        mCallback6 = new ClickListener(this, 6);
        // Sets the full-refresh bit and schedules the first pass. That pass attaches the click
        // listeners; later passes skip them unless invalidateAll is called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask instead of OR-ing into it. The full-refresh bit alone already makes
        // every block in executeBindings run, so any other pending bits add nothing.
        synchronized(this) {
                dirtyFlags = 0x10000000000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. executeBindings clears the mask at its start, so
     * this returns false during and after a pass unless something changed in the meantime.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setters. An id not listed returns false, telling the
     * caller that this binding has no such variable. A value of the wrong type fails with
     * ClassCastException at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (138 == variableId) {
            setHandler((RightSpaceDecoration) variable);
        }
        else if (208 == variableId) {
            setFragment((CompanyInformationSummaryFragment) variable);
        }
        else if (6 == variableId) {
            setAdapter((CompanyFinalReviewListAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((CompanyInformationSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the decoration in mCompanyInfo and sets bit 0x4. executeBindings tests this bit only
     * in the setupRecyclerView block, together with the adapter bit, so no view-model getter runs
     * for this change alone.
     */
    public void setHandler(@Nullable RightSpaceDecoration Handler) {
        this.mCompanyInfo = Handler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x8. The fragment is read only when a tooltip click
     * arrives, so a new fragment takes effect at the next click without any view update.
     */
    public void setFragment(@Nullable CompanyInformationSummaryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    /**
     * Bit 0x10 makes the next pass call setupRecyclerView again with the current adapter and
     * handler.
     */
    public void setAdapter(@Nullable CompanyFinalReviewListAdapter Adapter) {
        this.mReviewAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * updateRegistration comes first so the new view model is observed at slot 1 and the previous
     * one stops reporting into this binding. Bit 0x2 is in every view-model mask, so a new view
     * model refreshes every property-driven view and re-registers the final reviews flow.
     */
    public void setViewModel(@Nullable CompanyInformationSummaryViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Routes change notifications by local slot: 0 is the StateFlow registered in executeBindings
     * and 1 is the view model registered in setViewModel. Returning true schedules a rebind; false
     * ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFinalReviewsFlow((StateFlow<List<CompanyFinalReview>>) object, fieldId);
            case 1 :
                return onChangeViewModel((CompanyInformationSummaryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any emission sets bit 0x1. executeBindings then reads the flow's current value with getValue
     * rather than the emitted object.
     */
    private boolean onChangeViewModelFinalReviewsFlow(StateFlow<List<CompanyFinalReview>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Maps changed view model properties to their dirty-flag bits.
    private boolean onChangeViewModel(CompanyInformationSummaryViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed. It sets bit 0x2, which every view-model block
        // tests, so all properties are reread in one pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 458) { // simpleIntroduction
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 98) { // chips
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 69) { // ceoName
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 242) { // industry
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 52) { // businessClassification
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 186) { // establishedDate
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 504) { // totalEmployees
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 174) { // employeeEmpty
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 508) { // totalSales
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 7) { // address
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 463) { // startingSalary
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 31) { // averageSalary
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 28) { // applicantAnalyticsVisibility
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 503) { // totalApplicantCount
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 30) { // averageGradeScore
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 32) { // averageToeicScore
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 514) { // university1
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 517) { // universityRatio1
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 515) { // university2
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 518) { // universityRatio2
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 516) { // university3
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 519) { // universityRatio3
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 293) { // major1
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 294) { // major1Ratio
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 295) { // major2
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 296) { // major2Ratio
            synchronized(this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 297) { // major3
            synchronized(this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 298) { // major3Ratio
            synchronized(this) {
                    dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 177) { // employmentTitle
            synchronized(this) {
                    dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 109) { // companyName
            synchronized(this) {
                    dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 195) { // faqSalaryContentVisibility
            synchronized(this) {
                    dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 194) { // faqSalaryContent
            synchronized(this) {
                    dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 532) { // year
            // year has its own bit because it changes only the FAQ recruit title text, not that
            // section's content or arrow.
            synchronized(this) {
                    dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 193) { // faqRecruitContentVisibility
            // Visibility and content use separate bits, so toggling the section swaps the arrow
            // and content visibility without re-setting the content text.
            synchronized(this) {
                    dirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 192) { // faqRecruitContent
            synchronized(this) {
                    dirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        // Field ids this layout does not use return false, so no rebind is requested for them.
        return false;
    }

    /**
     * Runs on the UI thread when a scheduled rebind fires. It computes values only for blocks
     * whose mask overlaps the snapshot. It then applies them to views under the same masks, so a
     * value is never applied without first being computed in the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied into locals once, so every read in this pass sees the same three
        // objects even if a setter runs meanwhile.
        RightSpaceDecoration handler = mCompanyInfo;
        CompanyFinalReviewListAdapter adapter = mReviewAdapter;
        CompanyInformationSummaryViewModel viewModel = mViewModel;
        // Locals keep these defaults when the view model is null or their block is skipped: null
        // strings, false flags and 0 for numbers.
        float tagLayoutDimension = 0f;
        String universityRatio2Text = null;
        String employmentTitle = null;
        String major2RatioText = null;
        String major3RatioText = null;
        boolean employeeNotEmpty = false;
        String ceoName = null;
        String averageSalary = null;
        boolean averageSalaryNotEmpty = false;
        String major3 = null;
        List<String> chips = null;
        boolean chipsNotEmpty = false;
        String address = null;
        String faqRecruitContent = null;
        String faqSalaryContent = null;
        String universityRatio1Text = null;
        String startingSalary = null;
        boolean startingSalaryNotEmpty = false;
        String university3 = null;
        String major1RatioText = null;
        String averageToeicScoreText = null;
        String simpleIntroduction = null;
        boolean simpleIntroductionNotEmpty = false;
        String establishedDate = null;
        String yearText = null;
        boolean applicantAnalyticsVisibility = false;
        boolean applicantAnalyticsHidden = false;
        String totalApplicantCountText = null;
        String businessClassification = null;
        String university2 = null;
        String industry = null;
        String major1 = null;
        String totalEmployees = null;
        String totalSales = null;
        String universityRatio3Text = null;
        String averageGradeScoreText = null;
        boolean faqRecruitContentVisibility = false;
        Drawable faqRecruitArrow = null;
        String companyNameText = null;
        boolean finalReviewsEmpty = false;
        boolean finalReviewsNotEmpty = false;
        String university1 = null;
        String major2 = null;
        boolean faqSalaryContentVisibility = false;
        Drawable faqSalaryArrow = null;

        // This mask leaves out bits 0x4, 0x8 and 0x10, so a change to only the handler, fragment
        // or adapter skips every view-model read.
        if ((dirtyFlags & 0x1ffffffffe3L) != 0) {
            if ((dirtyFlags & 0x10001000002L) != 0) {
                // With a null view model, the ratio is still formatted, with null passed as the
                // format argument.
                String universityRatio2 = viewModel != null ? viewModel.getUniversityRatio2() : null;
                universityRatio2Text = this.detailAnalyticsUniv2Ratio.getResources().getString(2131887143, universityRatio2);
            }
            // Plain getters are read only when the view model exists. Otherwise the local stays
            // null and the view's text is later set to null.
            if ((dirtyFlags & 0x10200000002L) != 0 && viewModel != null) {
                employmentTitle = viewModel.getEmploymentTitle();
            }
            if ((dirtyFlags & 0x10040000002L) != 0) {
                String major2Ratio = viewModel != null ? viewModel.getMajor2Ratio() : null;
                major2RatioText = this.detailAnalyticsMajor2Ratio.getResources().getString(2131887143, major2Ratio);
            }
            if ((dirtyFlags & 0x10100000002L) != 0) {
                String major3Ratio = viewModel != null ? viewModel.getMajor3Ratio() : null;
                major3RatioText = this.detailAnalyticsMajor3Ratio.getResources().getString(2131887143, major3Ratio);
            }
            if ((dirtyFlags & 0x10000001002L) != 0) {
                // A null view model counts as not empty, so employeeNotEmpty becomes true.
                employeeNotEmpty = !(viewModel != null ? viewModel.getEmployeeEmpty() : false);
            }
            if ((dirtyFlags & 0x10000000082L) != 0 && viewModel != null) {
                ceoName = viewModel.getCeoName();
            }
            if ((dirtyFlags & 0x10000010002L) != 0) {
                if (viewModel != null) {
                    averageSalary = viewModel.getAverageSalary();
                }
                // isEmpty runs only on a non-null string, so only an empty string gives false. For
                // example, "" passes false to bindVisibility, while null passes true.
                averageSalaryNotEmpty = !(averageSalary != null ? averageSalary.isEmpty() : false);
            }
            if ((dirtyFlags & 0x10080000002L) != 0 && viewModel != null) {
                major3 = viewModel.getMajor3();
            }
            if ((dirtyFlags & 0x10000000042L) != 0) {
                if (viewModel != null) {
                    chips = viewModel.getChips();
                }
                // Same rule for chips: only a non-null empty list gives false. A null list gives
                // true, and bindStringChips receives null.
                chipsNotEmpty = !(chips != null ? chips.isEmpty() : false);
            }
            if ((dirtyFlags & 0x10000004002L) != 0 && viewModel != null) {
                address = viewModel.getAddress();
            }
            if ((dirtyFlags & 0x18000000002L) != 0 && viewModel != null) {
                faqRecruitContent = viewModel.getFaqRecruitContent();
            }
            if ((dirtyFlags & 0x11000000002L) != 0 && viewModel != null) {
                faqSalaryContent = viewModel.getFaqSalaryContent();
            }
            if ((dirtyFlags & 0x10000400002L) != 0) {
                String universityRatio1 = viewModel != null ? viewModel.getUniversityRatio1() : null;
                universityRatio1Text = this.detailAnalyticsUniv1Ratio.getResources().getString(2131887143, universityRatio1);
            }
            if ((dirtyFlags & 0x10000008002L) != 0) {
                if (viewModel != null) {
                    startingSalary = viewModel.getStartingSalary();
                }
                startingSalaryNotEmpty = !(startingSalary != null ? startingSalary.isEmpty() : false);
            }
            if ((dirtyFlags & 0x10002000002L) != 0 && viewModel != null) {
                university3 = viewModel.getUniversity3();
            }
            if ((dirtyFlags & 0x10010000002L) != 0) {
                String major1Ratio = viewModel != null ? viewModel.getMajor1Ratio() : null;
                major1RatioText = this.detailAnalyticsMajor1Ratio.getResources().getString(2131887143, major1Ratio);
            }
            // Both score texts share one format resource, and the six ratio texts share another.
            // Each is resolved through the resources of the view it will fill.
            if ((dirtyFlags & 0x10000100002L) != 0) {
                String averageToeicScore = viewModel != null ? viewModel.getAverageToeicScore() : null;
                averageToeicScoreText = this.mboundView21.getResources().getString(2131887144, averageToeicScore);
            }
            // One emptiness result drives three things: the introduction's visibility, its title's
            // visibility, and the tag layout's minimum height. A null introduction counts as not
            // empty.
            long simpleIntroductionFlags = dirtyFlags & 0x10000000022L;
            if (simpleIntroductionFlags != 0) {
                if (viewModel != null) {
                    simpleIntroduction = viewModel.getSimpleIntroduction();
                }
                boolean simpleIntroductionEmpty = false;
                if (simpleIntroduction != null) {
                    simpleIntroductionEmpty = simpleIntroduction.isEmpty();
                }
                simpleIntroductionNotEmpty = !simpleIntroductionEmpty;
                if (simpleIntroductionFlags != 0) {
                    dirtyFlags |= !simpleIntroductionEmpty ? 0x400000000000L : 0x200000000000L;
                }
                if (!simpleIntroductionEmpty) {
                    // getDimension returns pixels as a float. It is cast to int in
                    // setMinimumHeight, dropping any fraction; for example, 12.75 becomes 12.
                    tagLayoutDimension = this.tagLayout.getResources().getDimension(2131165277);
                } else {
                    tagLayoutDimension = this.tagLayout.getResources().getDimension(2131165282);
                }
            }
            if ((dirtyFlags & 0x10000000402L) != 0 && viewModel != null) {
                establishedDate = viewModel.getEstablishedDate();
            }
            if ((dirtyFlags & 0x12000000002L) != 0) {
                // A null view model gives year 0, which is still formatted into the FAQ recruit
                // title.
                int year = 0;
                if (viewModel != null) {
                    year = viewModel.getYear();
                }
                yearText = this.detailFaqRecruitTitle.getResources().getString(2131886588, Integer.valueOf(year));
            }
            if ((dirtyFlags & 0x10000020002L) != 0) {
                if (viewModel != null) {
                    applicantAnalyticsVisibility = viewModel.getApplicantAnalyticsVisibility();
                }
                // Exact negation, so applicantAnalyticsCard and mboundView35 always get opposite
                // values.
                applicantAnalyticsHidden = !applicantAnalyticsVisibility;
            }
            if ((dirtyFlags & 0x10000040002L) != 0) {
                int totalApplicantCount = 0;
                if (viewModel != null) {
                    totalApplicantCount = viewModel.getTotalApplicantCount();
                }
                // The count is boxed to Integer for the format call. A null view model formats 0.
                totalApplicantCountText = this.mboundView19.getResources().getString(2131886960, Integer.valueOf(totalApplicantCount));
            }
            if ((dirtyFlags & 0x10000000202L) != 0 && viewModel != null) {
                businessClassification = viewModel.getBusinessClassification();
            }
            if ((dirtyFlags & 0x10000800002L) != 0 && viewModel != null) {
                university2 = viewModel.getUniversity2();
            }
            if ((dirtyFlags & 0x10000000102L) != 0 && viewModel != null) {
                industry = viewModel.getIndustry();
            }
            if ((dirtyFlags & 0x10008000002L) != 0 && viewModel != null) {
                major1 = viewModel.getMajor1();
            }
            if ((dirtyFlags & 0x10000000802L) != 0 && viewModel != null) {
                totalEmployees = viewModel.getTotalEmployees();
            }
            if ((dirtyFlags & 0x10000002002L) != 0 && viewModel != null) {
                totalSales = viewModel.getTotalSales();
            }
            if ((dirtyFlags & 0x10004000002L) != 0) {
                String universityRatio3 = null;
                if (viewModel != null) {
                    universityRatio3 = viewModel.getUniversityRatio3();
                }
                universityRatio3Text = this.detailAnalyticsUniv3Ratio.getResources().getString(2131887143, universityRatio3);
            }
            if ((dirtyFlags & 0x10000080002L) != 0) {
                String averageGradeScore = viewModel != null ? viewModel.getAverageGradeScore() : null;
                averageGradeScoreText = this.mboundView20.getResources().getString(2131887144, averageGradeScore);
            }
            // The arrow drawable is picked from two resources by the current visibility and
            // resolved with mboundView47's context.
            long faqRecruitFlags = dirtyFlags & 0x14000000002L;
            if (faqRecruitFlags != 0) {
                if (viewModel != null) {
                    faqRecruitContentVisibility = viewModel.getFaqRecruitContentVisibility();
                }
                if (faqRecruitFlags != 0) {
                    dirtyFlags |= faqRecruitContentVisibility ? 0x40000000000L : 0x20000000000L;
                }
                if (faqRecruitContentVisibility) {
                    faqRecruitArrow = DrawableResolver.getDrawable(this.mboundView47.getContext(), 2131231067);
                } else {
                    faqRecruitArrow = DrawableResolver.getDrawable(this.mboundView47.getContext(), 2131231060);
                }
            }
            if ((dirtyFlags & 0x10400000002L) != 0) {
                String companyName = null;
                if (viewModel != null) {
                    companyName = viewModel.getCompanyName();
                }
                // A null view model or company name formats null into the string.
                companyNameText = this.detailCompanyApplicant.getResources().getString(2131886592, companyName);
            }
            // Registering the flow inside the pass ties slot 0 to whichever flow the current view
            // model exposes, so a new view model also switches the observed flow. A null flow or
            // null list leaves finalReviewsEmpty false, which makes finalReviewsNotEmpty true.
            if ((dirtyFlags & 0x10000000003L) != 0) {
                StateFlow<List<CompanyFinalReview>> finalReviewsFlow = null;
                if (viewModel != null) {
                    finalReviewsFlow = viewModel.getFinalReviewsFlow();
                }
                // Registration precedes getValue so that later emissions reach
                // onChangeViewModelFinalReviewsFlow and set bit 0x1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, finalReviewsFlow);
                List<CompanyFinalReview> finalReviews = null;
                if (finalReviewsFlow != null) {
                    finalReviews = finalReviewsFlow.getValue();
                }
                if (finalReviews != null) {
                    finalReviewsEmpty = finalReviews.isEmpty();
                }
                finalReviewsNotEmpty = !finalReviewsEmpty;
            }
            if ((dirtyFlags & 0x10000200002L) != 0 && viewModel != null) {
                university1 = viewModel.getUniversity1();
            }
            if ((dirtyFlags & 0x10020000002L) != 0 && viewModel != null) {
                major2 = viewModel.getMajor2();
            }
            // Uses the same two arrow resources as the recruit section, resolved with
            // mboundView43's context.
            long faqSalaryFlags = dirtyFlags & 0x10800000002L;
            if (faqSalaryFlags != 0) {
                if (viewModel != null) {
                    faqSalaryContentVisibility = viewModel.getFaqSalaryContentVisibility();
                }
                if (faqSalaryFlags != 0) {
                    dirtyFlags |= faqSalaryContentVisibility ? 0x100000000000L : 0x80000000000L;
                }
                if (faqSalaryContentVisibility) {
                    faqSalaryArrow = DrawableResolver.getDrawable(this.mboundView43.getContext(), 2131231067);
                } else {
                    faqSalaryArrow = DrawableResolver.getDrawable(this.mboundView43.getContext(), 2131231060);
                }
            }
        }
        // Applying starts here. Each block reuses the mask of the values it sets.
        if ((dirtyFlags & 0x10000020002L) != 0) {
            this.companyInfoApplicant.setEnabled(applicantAnalyticsVisibility);
            ViewBindingAdapters2.bindVisibility(this.applicantAnalyticsCard, applicantAnalyticsVisibility);
            ViewBindingAdapters2.bindVisibility(this.mboundView35, applicantAnalyticsHidden);
        }
        // Only a full refresh attaches listeners. Callbacks 1 to 5 go through ClickBinding's
        // throttled binding, while the FAQ titles and arrow layouts get plain listeners.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.companyInfoApplicant, mCallback4, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.companyInfoEvaluation, mCallback5, null);
            this.faqRecruitArrowLayout.setOnClickListener(mCallback9);
            this.faqSalaryArrowLayout.setOnClickListener(mCallback7);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView14, mCallback2, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView17, mCallback3, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView9, mCallback1, null);
            this.detailFaqRecruitTitle.setOnClickListener(mCallback8);
            this.detailFaqSalaryTitle.setOnClickListener(mCallback6);
        }
        // When the list is empty, mboundView38 gets true, reviewRecyclerView gets false, and
        // companyInfoEvaluation is disabled.
        if ((dirtyFlags & 0x10000000003L) != 0) {
            this.companyInfoEvaluation.setEnabled(finalReviewsNotEmpty);
            ViewBindingAdapters2.bindVisibility(this.mboundView38, finalReviewsEmpty);
            ViewBindingAdapters2.bindVisibility(this.reviewRecyclerView, finalReviewsNotEmpty);
        }
        // The salary card and its tooltip trigger mboundView17 share one flag, so they are shown
        // or hidden together.
        if ((dirtyFlags & 0x10000010002L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.averageSalaryCard, averageSalaryNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView16, averageSalary);
            ViewBindingAdapters2.bindVisibility(this.mboundView17, averageSalaryNotEmpty);
        }
        if ((dirtyFlags & 0x10000008002L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.startingSalaryCard, startingSalaryNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView13, startingSalary);
            ViewBindingAdapters2.bindVisibility(this.mboundView14, startingSalaryNotEmpty);
        }
        // The minimum height depends on simpleIntroduction rather than chips, so it is set in this
        // block and not in the chips block.
        if ((dirtyFlags & 0x10000000022L) != 0) {
            this.tagLayout.setMinimumHeight((int) tagLayoutDimension);
            TextViewBindingAdapter.setText(this.detailIntroduction, simpleIntroduction);
            ViewBindingAdapters2.bindVisibility(this.detailIntroduction, simpleIntroductionNotEmpty);
            ViewBindingAdapters2.bindVisibility(this.detailIntroductionTitle, simpleIntroductionNotEmpty);
        }
        if ((dirtyFlags & 0x10000000042L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.tagLayout, chipsNotEmpty);
            // bindStringChips receives the layout resource used for each chip along with the
            // possibly null list.
            ViewBindingAdapters.bindStringChips(this.tagLayout, 2131558494, chips, null);
        }
        if ((dirtyFlags & 0x10000040002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, totalApplicantCountText);
        }
        if ((dirtyFlags & 0x10000080002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, averageGradeScoreText);
        }
        if ((dirtyFlags & 0x10000100002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, averageToeicScoreText);
        }
        if ((dirtyFlags & 0x10200000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView34, employmentTitle);
        }
        // The arrow and content visibility come from the same snapshot, so the arrow always
        // matches the content state.
        if ((dirtyFlags & 0x10800000002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView43, faqSalaryArrow);
            ViewBindingAdapters2.bindVisibility(this.detailFaqSalaryContent, faqSalaryContentVisibility);
        }
        if ((dirtyFlags & 0x14000000002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView47, faqRecruitArrow);
            ViewBindingAdapters2.bindVisibility(this.detailFaqRecruitContent, faqRecruitContentVisibility);
        }
        if ((dirtyFlags & 0x10000000802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, totalEmployees);
        }
        if ((dirtyFlags & 0x10000001002L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mboundView9, employeeNotEmpty);
        }
        // Runs on handler or adapter changes and on a full refresh, never on view-model changes.
        // Either argument may be null here.
        if ((dirtyFlags & 0x10000000014L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.reviewRecyclerView, adapter, null, handler);
        }
        if ((dirtyFlags & 0x10008000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsMajor1, major1);
        }
        if ((dirtyFlags & 0x10010000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsMajor1Ratio, major1RatioText);
        }
        if ((dirtyFlags & 0x10000400002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsUniv1Ratio, universityRatio1Text);
        }
        if ((dirtyFlags & 0x10000200002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsUniv1, university1);
        }
        if ((dirtyFlags & 0x10020000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsMajor2, major2);
        }
        if ((dirtyFlags & 0x10040000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsMajor2Ratio, major2RatioText);
        }
        if ((dirtyFlags & 0x10001000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsUniv2Ratio, universityRatio2Text);
        }
        if ((dirtyFlags & 0x10000800002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsUniv2, university2);
        }
        if ((dirtyFlags & 0x10080000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsMajor3, major3);
        }
        if ((dirtyFlags & 0x10100000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsMajor3Ratio, major3RatioText);
        }
        if ((dirtyFlags & 0x10004000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsUniv3Ratio, universityRatio3Text);
        }
        if ((dirtyFlags & 0x10002000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailAnalyticsUniv3, university3);
        }
        if ((dirtyFlags & 0x10000004002L) != 0) {
            TextViewBindingAdapter.setText(this.detailApplicantAddress, address);
        }
        if ((dirtyFlags & 0x10000000202L) != 0) {
            TextViewBindingAdapter.setText(this.detailApplicantBusiness, businessClassification);
        }
        if ((dirtyFlags & 0x10000000082L) != 0) {
            TextViewBindingAdapter.setText(this.detailApplicantCEO, ceoName);
        }
        if ((dirtyFlags & 0x10000000402L) != 0) {
            TextViewBindingAdapter.setText(this.detailApplicantEstablished, establishedDate);
        }
        // Content text has its own bit, separate from the visibility bit applied above.
        if ((dirtyFlags & 0x18000000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailFaqRecruitContent, faqRecruitContent);
        }
        if ((dirtyFlags & 0x12000000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailFaqRecruitTitle, yearText);
        }
        if ((dirtyFlags & 0x11000000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailFaqSalaryContent, faqSalaryContent);
        }
        if ((dirtyFlags & 0x10400000002L) != 0) {
            TextViewBindingAdapter.setText(this.detailCompanyApplicant, companyNameText);
        }
        if ((dirtyFlags & 0x10000000102L) != 0) {
            TextViewBindingAdapter.setText(this.detailIndustryArea, industry);
        }
        if ((dirtyFlags & 0x10000002002L) != 0) {
            TextViewBindingAdapter.setText(this.detailSales, totalSales);
        }
    }

    /**
     * Each ClickListener calls this with the id it was built with. The fragment or view model is
     * read at click time, so a click before the matching setter runs, or after it is set to null,
     * does nothing. Ids 1 to 3 go to the fragment and 4 to 9 go to the view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CompanyInformationSummaryFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleTotalEmployeeTooltip();
                }
                break;
            }
            case 2: {
                CompanyInformationSummaryFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleStartingSalaryTooltip();
                }
                break;
            }
            case 3: {
                CompanyInformationSummaryFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleAverageSalaryTooltip();
                }
                break;
            }
            // companyInfoApplicant and companyInfoEvaluation, the sources of ids 4 and 5, have
            // their enabled state set in executeBindings from applicant analytics visibility and
            // review list emptiness.
            case 4: {
                CompanyInformationSummaryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickMoreAnalytics();
                }
                break;
            }
            case 5: {
                CompanyInformationSummaryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickMoreReview();
                }
                break;
            }
            // Ids 6 and 7 come from the salary FAQ title and its arrow layout, so both reach
            // onClickFaqSalaryArrow.
            case 6: {
                CompanyInformationSummaryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickFaqSalaryArrow();
                }
                break;
            }
            case 7: {
                CompanyInformationSummaryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickFaqSalaryArrow();
                }
                break;
            }
            // Ids 8 and 9 likewise pair the recruit FAQ title with its arrow layout, and both
            // reach onClickFaqRecruitArrow.
            case 8: {
                CompanyInformationSummaryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickFaqRecruitArrow();
                }
                break;
            }
            case 9: {
                CompanyInformationSummaryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickFaqRecruitArrow();
                }
                break;
            }
            // Any other id is ignored.
            default:
                break;
        }
    }
}
