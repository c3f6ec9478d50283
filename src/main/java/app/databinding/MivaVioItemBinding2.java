/*
 * Binds one recruit row from a MivaVio company and a GroupedRecruitListViewModel. The company's
 * title, favorite and read flags drive recruitSalaryTv's text and colour, the logo tint and the
 * row background; the view model turns the company into the texts for nameText and
 * recruitLocationTv. The row and the logo get separate throttled click listeners with ids 1 and 2,
 * which the click callback routes to onClickItem or onFavoriteClick. Dirty bits are 0x1 for the
 * view model, 0x2 for the company and 0x4 for a full refresh; bits 0x8 to 0x100 are set only in
 * executeBindings' local copy to record which colour branch was taken.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickListener;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class MivaVioItemBinding2 extends MivaVioBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all five slots are found by their binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mItemClickListener;
    @NonNull
    private final android.view.View.OnClickListener mFavoriteClickListener;

    public MivaVioItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MivaVioItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the logo; the 1 is the one observed local field, used by
        // setViewModel.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (AnchorTextView) bindings[4],
                (AnchorTextView) bindings[3], (AnchorTextView) bindings[2]);

        ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);

        this.logo.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.nameText.setTag(null);

        this.recruitLocationTv.setTag(null);

        this.recruitSalaryTv.setTag(null);

        setRootTag(root);
        // listeners
        mItemClickListener = new ClickListener(this, 1);
        // Id 2 marks the favorite listener; _internalCallbackOnClick switches on these ids.
        mFavoriteClickListener = new ClickListener(this, 2);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both the 0x6 and 0x7 masks and in the 0x4 mask, so a full refresh
            // recomputes colours and texts and attaches both click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 165 sets the company and 284 the view model; any other id returns false.
        if (165 == variableId) {
            setMivaVio((com.caldetix.jasoseol.core.model.model.MivaVio) variable);
        } else if (284 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMivaVio(@Nullable com.caldetix.jasoseol.core.model.model.MivaVio MivaVio) {
        // Bit 0x2 hits both the colour and title block (0x6) and the view model text block (0x7),
        // because those texts are also computed from the company.
        this.mcompany = MivaVio;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel ViewModel) {
        // Only the view model is observed. The company is a plain field, so flipping favorite or
        // read in place keeps the old colours until setMivaVio runs again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel ViewModel, int fieldId) {
        // Only field id 0 is handled; it sets 0x1, which reaches just the 0x7 block, so view model
        // notifications recompute the two texts but not the colours.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        java.lang.String viewModelGetEndTimeCompany = null;
        java.lang.String viewModelGetFieldNameCompany = null;
        java.lang.String companyTitle = null;
        boolean companyFavorite = false;
        boolean companyRead = false;
        java.lang.Boolean companyFavoriteBoxed = null;
        java.lang.Boolean companyReadBoxed = null;
        int logoTintColor = 0;
        int mboundView0BackgroundColor = 0;
        int recruitSalaryTvTextColor = 0;
        com.caldetix.jasoseol.core.model.model.MivaVio company = mcompany;
        com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel viewModel = mViewModel;

        // Any change recomputes the view model texts; the nested 0x6 check limits company reads to
        // company changes or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (company != null) {
                    companyFavoriteBoxed = company.favorite;
                    companyReadBoxed = company.read;
                    companyTitle = company.title;
                }
                // safeUnbox turns a null Boolean into false, so a missing company, or a null
                // favorite or read, counts as neither favorite nor read.
                companyFavorite = ViewDataBinding.safeUnbox(companyFavoriteBoxed);
                companyRead = ViewDataBinding.safeUnbox(companyReadBoxed);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (companyFavorite) {
                        // Favorite adds local bit 0x40, otherwise 0x20; read adds 0x110, otherwise
                        // 0x88. These only record the branch taken.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (companyRead) {
                        dirtyFlags |= 0x110L;
                    } else {
                        dirtyFlags |= 0x88L;
                    }
                }

                // Example: favorite true picks the first colour resource for the logo tint and
                // false the second, each resolved through the view it colours.
                logoTintColor = ViewDataBinding.getColorFromResource(logo, companyFavorite ? 2131100361 : 2131099801);
                recruitSalaryTvTextColor = companyRead ?
                        ViewDataBinding.getColorFromResource(recruitSalaryTv, 2131099803) : ViewDataBinding.getColorFromResource(recruitSalaryTv, 2131099805);
                // read true picks the first colour in both choices, for the salary text and the
                // row background alike.
                mboundView0BackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, companyRead ? 2131099797 : 2131100354);
            }
            // The company is passed even when it is null; with no view model both texts stay null.
            if (viewModel != null) {
                viewModelGetEndTimeCompany = viewModel.getEndTime(company);
                viewModelGetFieldNameCompany = viewModel.getFieldName(company);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setImageTintList needs API 21, so on older builds the logo tint is skipped while the
            // other company-driven updates still run.
            if (getBuildSdkInt() >= 21) {
                this.logo.setImageTintList(Converters.convertColorToColorStateList(logoTintColor));
            }
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
            TextViewBindingAdapter.setText(this.recruitSalaryTv, companyTitle);
            this.recruitSalaryTv.setTextColor(recruitSalaryTvTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both listeners are attached only on a full refresh.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.logo, this.mFavoriteClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, this.mItemClickListener, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelGetEndTimeCompany);
            TextViewBindingAdapter.setText(this.recruitLocationTv, viewModelGetFieldNameCompany);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel viewModel = mViewModel;
        // company
        com.caldetix.jasoseol.core.model.model.MivaVio company = mcompany;


        // sourceId 1 is the row and 2 the logo; both need a view model and pass the company as
        // read at click time, which may be null.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickItem(company);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFavoriteClick(company);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
