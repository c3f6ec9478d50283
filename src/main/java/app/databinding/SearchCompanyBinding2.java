/*
 * Connects a company search screen's views to a SearchCompanyViewModel. setViewModel registers the
 * model as observable field 0. A searchText change then sets only bit 0x2 and refreshes the input
 * text, while a model swap or an all-properties change sets 0x1 and also reloads the result list's
 * adapter and the text-changed callback. A full rebind, bit 0x4, additionally installs the text
 * watcher that writes typed text back through setSearchText, plus the two click listeners that
 * _internalCallbackOnClick turns into cancel or clearText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.features.searchcompany.SearchCompanyViewModel;
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter;

import callback.ClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class SearchCompanyBinding2 extends SearchCompanyBinding implements ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 5 to 7 of the eight slots built by
        // mapBindings.
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.search_company_layout, 5);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.search_result_list, 6);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.search_result_blank_list, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final RecyclerView searchResultList;
    // listeners
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener cancelClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to viewModel.searchText
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // The model is read at change time, so text typed before any model is set is not
            // stored anywhere.
            SearchCompanyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSearchText(callbackArg_0);
            }
        }
    };

    public SearchCompanyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchCompanyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the model in slot 0.
        super(bindingComponent, root, 1
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.titleText.setTag(null);
        this.searchInput.setTag(null);
        this.clearIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchResultList = (RecyclerView) bindings[4];
        this.searchResultList.setTag(null);
        setRootTag(root);
        // listeners
        clearClickListener = new ClickListener(this, 1);
        cancelClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, 0x1 marks a model swap or an all-properties change,
                // and 0x2 marks a searchText change, so the mask 0x7 covers all three.
                mDirtyFlags = 0x4L;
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

    private boolean onChangeSearchModel(SearchCompanyViewModel SearchModel, int fieldId) {
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 441) { // searchText
            synchronized(this) {
                    // Only searchText has its own bit. Any other specific property id returns
                    // false and triggers no rebind.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchModel((SearchCompanyViewModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(SearchCompanyViewModel ViewModel) {
        // Registering before assigning moves the listener from the old model to the new one. Bit
        // 0x1 then makes the pass reload the adapter and callback as well as the text.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 529 is the same variable id that setViewModel reports through notifyPropertyChanged.
        if (529 == variableId) {
            setViewModel((SearchCompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock lets a change that arrives mid-pass set
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseListAdapter SearchModelListAdapter = null;
        java.lang.String SearchModelSearchText = null;
        Function4<CharSequence, Integer, Integer, Integer, Unit> SearchModelOnTextChanged = null;
        SearchCompanyViewModel SearchModel = mViewModel;

        // Example: a searchText change leaves only 0x2 set. 0x2 & 0x7 is non-zero, so the text is
        // reread and set. 0x2 & 0x5 is zero, so the adapter and callback are not reread and the
        // ones already bound stay in place.
        if ((dirtyFlags & 0x7L) != 0) {

                if (SearchModel != null) {
                    // read SearchModel.searchText
                    SearchModelSearchText = SearchModel.getSearchText();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (SearchModel != null) {
                        // read SearchModel::listAdapter
                        SearchModelListAdapter = SearchModel.getListAdapter();
                        // read SearchModel::onTextChanged
                        SearchModelOnTextChanged = SearchModel.getOnTextChanged();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(cancelClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            this.clearIcon.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText leaves the field alone when the text already matches, so the watcher's
            // write-back through setSearchText does not loop.
            TextViewBindingAdapter.setText(this.searchInput, SearchModelSearchText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no model, both values are still null here, so the list is given a null adapter
            // and the callback setter receives null.
            EditTextBindingAdaptersKt.setOnTextChanged(this.searchInput, SearchModelOnTextChanged);
            this.searchResultList.setAdapter(SearchModelListAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SearchCompanyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Id 2 passes the clicked view to cancel, id 1 calls clearText, and any other id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.cancel(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearText();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
