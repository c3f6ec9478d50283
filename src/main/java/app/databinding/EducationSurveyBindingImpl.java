/*
 * Binds an education survey screen to its view model and a list adapter. Setters and view-model
 * property callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, then updates just the views whose inputs changed: eligibility sets
 * two cards to opposite visibility, campaign texts and a nickname-formatted HTML string fill three
 * text views, and the adapter plus a margin divider drive the recycler view. The view model is
 * observed through local field slot 0, so its property notifications reach onModelChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.survey.EducationSurveyViewModel;
import com.caldetix.jasoseol.features.survey.adapter.IneligibleReasonListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import recyclerview.DecorationFactory;

public class EducationSurveyBindingImpl extends EducationSurveyBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362347, 7);
        sViewsWithIds.put(2131362153, 8);
        sViewsWithIds.put(2131362476, 9);
        sViewsWithIds.put(2131363064, 10);
        sViewsWithIds.put(2131363063, 11);
        sViewsWithIds.put(2131362486, 12);
        sViewsWithIds.put(2131363102, 13);
        sViewsWithIds.put(2131363101, 14);
        sViewsWithIds.put(2131362461, 15);
        sViewsWithIds.put(2131362968, 16);
        sViewsWithIds.put(2131363044, 17);
        sViewsWithIds.put(2131362979, 18);
        sViewsWithIds.put(2131362351, 19);
        sViewsWithIds.put(2131362529, 20);
        sViewsWithIds.put(2131362355, 21);
        sViewsWithIds.put(2131362530, 22);
        sViewsWithIds.put(2131362354, 23);
        sViewsWithIds.put(2131362531, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final MaterialCardView mboundView2;
    @NonNull
    private final MaterialCardView mboundView3;
    @NonNull
    private final RecyclerView mboundView4;

    public EducationSurveyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 25-element array, taking slots 7 to 24 from
        // sViewsWithIds and the remaining slots from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private EducationSurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[8]
            , (FrameLayout) bindings[7]
            , (MaterialCardView) bindings[19]
            , (MaterialCardView) bindings[23]
            , (MaterialCardView) bindings[21]
            , (ImageView) bindings[15]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (View) bindings[20]
            , (View) bindings[22]
            , (View) bindings[24]
            , (AnchorTextView) bindings[5]
            , (AnchorTextView) bindings[6]
            , (AnchorTextView) bindings[16]
            , (AnchorTextView) bindings[18]
            , (AnchorTextView) bindings[17]
            , (AnchorTextView) bindings[11]
            , (AnchorTextView) bindings[10]
            , (AnchorTextView) bindings[1]
            , (AnchorTextView) bindings[14]
            , (AnchorTextView) bindings[13]
            );
        // Each bound view's layout binding tag is cleared once the view has been captured into its
        // field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mTextA.setTag(null);
        this.mTextB.setTag(null);
        this.mTextH.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Bit map: 0x1 view model replaced or wholly changed, 0x2 adapter, 0x4 field 325, 0x8 field
     * 168, 0x10 field 60, 0x20 field 59, 0x40 full invalidation. The all-ones start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x40 bit alone is enough, because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setAdapter((IneligibleReasonListAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((EducationSurveyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The adapter is stored but not observed; bit 0x2 by itself makes executeBindings re-run only
     * the recycler setup.
     */
    public void setAdapter(@Nullable IneligibleReasonListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable EducationSurveyViewModel ViewModel) {
        // Moves observation from any previous view model to this one in slot 0, so its property
        // changes arrive at onFieldChange; passing null just stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, so any other local id is ignored.
            case 0 :
                return onModelChange((EducationSurveyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(EducationSurveyViewModel ViewModel, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind. Field 0 means every property
        // changed, so it sets the same bit as replacing the view model, and every view-model mask
        // contains that bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 325: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 168: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 59: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // Unknown field ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCampaignSubText = null;
        boolean viewModelEligible = false;
        IneligibleReasonListAdapter adapter = mAdapter;
        EducationSurveyViewModel viewModel = mViewModel;
        java.lang.String viewModelCampaignMainText = null;
        boolean notViewModelEligible = false;
        java.lang.String textHViewModelNickname = null;

        // 0x7d is the union of all view-model bits. When only the adapter changed (dirty = 0x2),
        // this test fails and no getter is called.
        if ((dirtyFlags & 0x7dL) != 0) {

                // With a null view model, eligible stays false, so notViewModelEligible becomes
                // true.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.eligible
                        viewModelEligible = viewModel.isEligible();
                    }
                    // read !viewModel.eligible
                    notViewModelEligible = !viewModelEligible;
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.campaignSubText
                        viewModelCampaignSubText = viewModel.getCampaignSubText();
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.campaignMainText
                        viewModelCampaignMainText = viewModel.getCampaignMainText();
                    }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    java.lang.String viewModelNickname = null;
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    // Formats a string resource with the nickname as its argument; a null view
                    // model passes null as that argument rather than skipping the update.
                    textHViewModelNickname = mTextH.getResources().getString(2131886468, viewModelNickname);
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The two cards receive opposite flags: for an eligible user the first is bound true
            // and the second false, and the reverse otherwise.
            ViewBindingAdapters2.bindVisibility(this.mboundView2, viewModelEligible);
            ViewBindingAdapters2.bindVisibility(this.mboundView3, notViewModelEligible);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Runs on an adapter change or a full invalidation; a new divider decoration is built
            // each time, with its margin taken from a dimension resource.
            RecyclerViewBindingAdapters.setupRecyclerView(this.mboundView4, adapter, null, DecorationFactory.createDividerWithMargin(this.mboundView4.getResources().getDimension(2131165269)));
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mTextA, viewModelCampaignSubText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mTextB, viewModelCampaignMainText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Renders the nickname-formatted string as HTML into the third text view.
            TextBindingAdapters.setHtmlText(this.mTextH, textHViewModelNickname, false, null);
        }
    }
}
