/*
 * Binds a search screen for interest companies to one SearchInterestCompanyViewModel held in
 * registration slot 0. The search field is two-way: rebinding writes the view model's search text
 * into the EditText, and searchTextListener writes user edits back through setSearchText.
 * onChangeViewModel maps three property ids to separate bits, which select narrow parts of
 * executeBindings. Those parts are the search text, the result-dependent top layout, and the chip
 * area with its count and empty message. Taps on the clear icon and the title text return through
 * _internalCallbackOnClick as view model calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.adapter.SearchCompanyListAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Extends SearchInterestCompanyBinding, which declares searchEdit, titleText, topLayout,
 * tagLayout, clearIcon and mViewModel.
 */
public class SearchInterestCompanyBinding2 extends SearchInterestCompanyBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five views with ids but no binding tags fill slots 9–13 of the array mapBindings builds;
        // the constructor passes them to the superclass.
        sViewsWithIds.put(R.id.top_title_container, 9);
        sViewsWithIds.put(R.id.search_title, 10);
        sViewsWithIds.put(R.id.middle_divider, 11);
        sViewsWithIds.put(R.id.clear_text, 12);
        sViewsWithIds.put(R.id.included_tag_message, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final AnchorTextView companyCountText;
    @NonNull
    private final AnchorTextView emptyText;
    @NonNull
    private final RecyclerView companyList;
    // variables
    private final android.view.View.OnClickListener clearClickListener;
    /**
     * Id 2, set on titleText; routes to viewModel.cancel with the tapped view.
     */
    private final android.view.View.OnClickListener cancelClickListener;
    /**
     * Attached to searchEdit as the change hook of its text watcher, so each edit is pushed into
     * the view model.
     */
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchText()
            //         is viewModel.setSearchText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchInterestCompanyViewModel viewModel = mViewModel;

            // With no view model yet, the typed text is kept only in the EditText and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSearchText(callbackArg_0);
            }
        }
    };

    public SearchInterestCompanyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots: tagged views in 0–8 and the id-mapped views in 9–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchInterestCompanyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of registration slots; only slot 0, the view model, is used.
        super(bindingComponent, root, 1
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[13]
            );
        this.titleText.setTag(null);
        this.topLayout.setTag(null);
        this.searchEdit.setTag(null);
        this.tagLayout.setTag(null);
        this.clearIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyCountText = (AnchorTextView) bindings[4];
        this.companyCountText.setTag(null);
        this.emptyText = (AnchorTextView) bindings[5];
        this.emptyText.setTag(null);
        this.companyList = (RecyclerView) bindings[8];
        this.companyList.setTag(null);
        setRootTag(root);
        // listeners
        this.clearClickListener = new callback.ClickListener(this, 1);
        this.cancelClickListener = new callback.ClickListener(this, 2);
        // Marks everything dirty so the first pass installs listeners, the adapter and all texts.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this single bit forces a full
                // pass.
                mDirtyFlags = 0x10L;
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
        // Only one variable exists here; any other id returns false, and a wrong type fails at the
        // cast.
        if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyViewModel ViewModel) {
        // Registration in slot 0 lets the view model's property notifications reach
        // onChangeViewModel.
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
            case 0 :
                return onChangeViewModel((com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyViewModel ViewModel, int fieldId) {
        // Field id 0 (0x1) refreshes everything tied to the view model. Ids 441, 246 and 439 set
        // 0x2, 0x4 and 0x8, which select only the search text, the chip area and the top layout
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 441) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 439) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taken and cleared under the lock, so notifications arriving mid-pass are queued for
            // the next pass rather than dropped.
            mDirtyFlags = 0;
        }
        SearchInterestCompanyViewModel viewModel = mViewModel;
        SearchCompanyListAdapter viewModelListAdapter = null;
        int companyCountTextColor = 0;
        boolean tagLayoutVisible = false;
        boolean viewModelSearchResult = false;
        Function4<CharSequence, Integer, Integer, Integer, Unit> viewModelOnTextChanged = null;
        java.lang.String companyCountString = null;
        List viewModelInterestCompanyChips = null;
        Function3 viewModelRemoveInterestCompanyChips = null;
        Function1 viewModelInterestCompanyChipFunctor = null;
        java.lang.String viewModelSearchText = null;
        boolean interestCompanyChipsIsEmpty = false;

        // 0x1f is the union of every bit, so a pass with any bit set reads from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The adapter and text-change callback are re-read only when the view model itself is
            // replaced or on a full pass, not on property ids.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                viewModelListAdapter = viewModel.getListAdapter();
                viewModelOnTextChanged = viewModel.getOnTextChanged();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModelInterestCompanyChips = viewModel.getInterestCompanyChips();
                    viewModelRemoveInterestCompanyChips = viewModel.getRemoveInterestCompanyChips();
                    viewModelInterestCompanyChipFunctor = viewModel.getInterestCompanyChipFunctor();
                }
                int interestCompanyChipsSize = 0;
                // With a null list the size stays 0 and the count text shows "0".
                if (viewModelInterestCompanyChips != null) {
                    interestCompanyChipsSize = viewModelInterestCompanyChips.size();
                    interestCompanyChipsIsEmpty = viewModelInterestCompanyChips.isEmpty();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(interestCompanyChipsIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                companyCountString = java.lang.String.valueOf(interestCompanyChipsSize);
                // For example, three chips give "3", the second color resource, a visible tag
                // layout and a hidden empty text. An empty list gives "0", the first color, a
                // hidden tag layout and a visible empty text.
                companyCountTextColor = ViewDataBinding.getColorFromResource(companyCountText, interestCompanyChipsIsEmpty ? 2131099802 : 2131099694);
                tagLayoutVisible = !interestCompanyChipsIsEmpty;
            }
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                viewModelSearchText = viewModel.getSearchText();
            }
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModelSearchResult = viewModel.getSearchResult();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Bound once on a full pass, because these listeners and the inverse listener are
            // final or fixed for the object's life.
            this.titleText.setOnClickListener(cancelClickListener);
            // Only the after-change hook is set; the before and on-change slots are null, so
            // searchTextListener runs once per edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit
            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , searchTextListener);
            this.clearIcon.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The top layout is shown only while getSearchResult is true; with a null view model
            // it stays false and is hidden.
            ViewBindingAdapters2.bindVisibility(this.topLayout, viewModelSearchResult);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Triggered by property 441. TextViewBindingAdapter.setText leaves the view alone when
            // the text is unchanged, so echoing back text the user just typed does not reset the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Replacing the view model swaps both the text-change callback and the list adapter; a
            // null view model sets both to null.
            EditTextBindingAdaptersKt.setOnTextChanged(this.searchEdit, viewModelOnTextChanged);
            this.companyList.setAdapter(viewModelListAdapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.tagLayout, tagLayoutVisible);
            // The tag layout's chips are rebuilt from the list, the functor and the remove
            // callback, using one layout resource for each chip.
            ViewBindingAdapters.bindChips(this.tagLayout, 2131558501, viewModelInterestCompanyChips, viewModelInterestCompanyChipFunctor, viewModelRemoveInterestCompanyChips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyCountText, companyCountString);
            this.companyCountText.setTextColor(companyCountTextColor);
            ViewBindingAdapters2.bindVisibility(this.emptyText, interestCompanyChipsIsEmpty);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearText();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancel(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
