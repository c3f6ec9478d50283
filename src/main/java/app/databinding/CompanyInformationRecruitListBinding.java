/*
 * Binds the recruit-list part of a company information page. It has a recruit RecyclerView with
 * its header text, plus a second group of two texts and a competitor RecyclerView that is toggled
 * on when the view model reports empty. Four variables (recruit adapter, competitor adapter, view
 * model and item decoration) each have a setter that stores the value, sets one dirty bit and
 * requests a rebind. The view model is also observed as local field 0. executeBindings reads the
 * view model's empty state and total item count, then updates only the views whose inputs have a
 * dirty bit set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.CompanyInformationRecruitListViewModel;
import com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.adapter.CompanyInformationRecruitListAdapter;
import com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter.CompanyCompetitorListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

@SuppressWarnings("unchecked")
public class CompanyInformationRecruitListBinding extends CompanyInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final AnchorTextView mboundView1;
    @NonNull
    private final AnchorTextView mboundView3;
    @NonNull
    private final AnchorTextView mboundView4;
    /**
     * Bit 0x1 means the view model was replaced, 0x2 the recruit adapter, 0x4 the competitor
     * adapter and 0x8 the decoration. 0x10 and 0x20 are two observed view model properties, and
     * 0x40 is a full invalidation, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1;


    public CompanyInformationRecruitListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CompanyInformationRecruitListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills 6 slots. Slot 2 (recruit list) and slot 5 (competitor list) go to the
        // parent, and slots 0, 1, 3 and 4 are kept here.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[5]
            );
        this.recruitList.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AnchorTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AnchorTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AnchorTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.competitorList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 394, 114, 529 and 264 each route to one setter, and any other id returns false. A
        // non-null value of the wrong type for a matched id throws ClassCastException.
        if (394 == variableId) {
            setRecruitAdapter((CompanyInformationRecruitListAdapter) variable);
        }
        else if (114 == variableId) {
            setCompetitorAdapter((CompanyCompetitorListAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((CompanyInformationRecruitListViewModel) variable);
        }
        else if (264 == variableId) {
            setDecoration((RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecruitAdapter(@Nullable CompanyInformationRecruitListAdapter RecruitAdapter) {
        this.mRecruitAdapter = RecruitAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(394);
        super.requestRebind();
    }
    public void setCompetitorAdapter(@Nullable CompanyCompetitorListAdapter CompetitorAdapter) {
        this.mCompetitorAdapter = CompetitorAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CompanyInformationRecruitListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    public void setDecoration(@Nullable RecyclerView.ItemDecoration Decoration) {
        this.mDecoration = Decoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CompanyInformationRecruitListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 178 sets 0x10, which only the visibility group (mask 0x51) reads. Field 506 sets 0x20,
     * which only the count text (mask 0x61) reads. Field 0 means the whole object changed; it sets
     * 0x1, which both masks include.
     */
    private boolean onViewModelChanged(CompanyInformationRecruitListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 506) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyInformationRecruitListAdapter recruitAdapter = mRecruitAdapter;
        CompanyCompetitorListAdapter competitorAdapter = mCompetitorAdapter;
        CompanyInformationRecruitListViewModel viewModel = mViewModel;
        RecyclerView.ItemDecoration decoration = mDecoration;
        boolean viewModelEmpty = false;
        boolean viewModelNotEmpty = false;
        String viewModelTotalItemCount = null;

        // 0x71 is the union of 0x51 and 0x61, so the view model is read only when it, one of its
        // observed properties or everything has been marked dirty.
        if ((dirtyFlags & 0x71L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // With a null view model, empty stays false and notEmpty becomes true, so the
                // recruit list and its header are shown and the other group is hidden.
                if (viewModel != null) {
                    viewModelEmpty = viewModel.getEmpty();
                }
                viewModelNotEmpty = !viewModelEmpty;
            }
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                viewModelTotalItemCount = viewModel.getTotalItemCount();
            }
        }
        // recruitList and mboundView1 follow notEmpty, while mboundView3, mboundView4 and
        // competitorList follow empty, so the two groups always get opposite values. Example: if
        // only field 506 changed, the flags are 0x20. That misses 0x51, so visibility is left
        // alone and only the text is rewritten.
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.recruitList, viewModelNotEmpty);
            ViewBindingAdapters2.bindVisibility(this.mboundView1, viewModelNotEmpty);
            ViewBindingAdapters2.bindVisibility(this.mboundView3, viewModelEmpty);
            ViewBindingAdapters2.bindVisibility(this.mboundView4, viewModelEmpty);
            ViewBindingAdapters2.bindVisibility(this.competitorList, viewModelEmpty);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.recruitList, recruitAdapter, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The total item count goes through the HTML text adapter. It is null when the view
            // model is null.
            TextBindingAdapters.setHtmlText(this.mboundView1, viewModelTotalItemCount, false, null);
        }
        // 0x4c combines the competitor adapter, the decoration and full invalidation, so a change
        // to either input reapplies both to competitorList. The recruit list gets no decoration.
        if ((dirtyFlags & 0x4cL) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.competitorList, competitorAdapter, null, decoration);
        }
    }
}
