/*
 * Binds a home-section list. It hands the view model's list adapter to the RecyclerView, attaches
 * a scroll-logging callback, and sets the empty text's visibility flag from the size of the
 * adapter's data. Setting the view model, or a change in the observed data list, sets dirty bits,
 * and executeBindings re-derives only the parts those bits affect. The adapter's data list is
 * registered again on each list-related pass, so a new list replaces the old observation and later
 * size changes re-run the empty check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.model.model.Datalab;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.DatalabViewModel;
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class DatalabListBinding extends HomeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The one view that has an id but no binding expression; it is mapped to slot 3 of the
        // bindings array and handed to the superclass.
        sViewsWithIds.put(2131363171, 3);
    }

    /**
     * Kept across passes so that rebinding with a new view model reuses one callback object.
     */
    private ViewModelCallback mListenerButtonOnClickProtect;
    // views
    private final ConstraintLayout mRoot;
    private final AnchorTextView mEmptyText;
    private long mDirtyFlags;

    public DatalabListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DatalabListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: 0 is the adapter's data list and 1 is the
        // view model.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1], (AnchorTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mEmptyText = (AnchorTextView) bindings[2];
        this.mEmptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeHomeListViewModel(DatalabViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (DatalabListBinding.this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x1 marks only the data list as changed, so the next pass re-reads the list and
     * re-checks emptiness without resetting the adapter; field ids other than 0 return false.
     */
    private boolean onChangeDatalabList(ObservableList<Datalab> list, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (DatalabListBinding.this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDatalabList((ObservableList<Datalab>) object, fieldId);
            case 1:
                return onChangeHomeListViewModel((DatalabViewModel) object, fieldId);
        }
        return false;
    }

    public void setHomeListViewModel(DatalabViewModel homeListItemViewModel) {
        // Registers the view model as local field 1 and replaces any earlier registration, so its
        // change notifications reach onChangeHomeListViewModel.
        updateRegistration(1, homeListItemViewModel);
        this.mHomeListItemViewModel = homeListItemViewModel;
        synchronized (DatalabListBinding.this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (529 == variableId) {
            setHomeListViewModel((DatalabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls in both masks used by executeBindings (0x7 and 0x6), so a full
            // invalidation rebinds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and clear happen under the lock, so changes made during binding are
            // kept for the next pass.
            this.mDirtyFlags = 0L;
        }
        final DatalabViewModel homeListItemViewModel = this.mHomeListItemViewModel;
        // 0x7 matches a list change, a view-model change or a full invalidation.
        long listDirty = dirtyFlags & 0x7L;
        boolean emptyListIsEmpty = false;
        ViewModelCallback datalabViewModelListenerButtonOnClickProtectViewModel;
        BaseListAdapter datalabViewModelListAdapter;
        if (listDirty != 0L) {
            // The callback is built only when the view-model bit or the full-invalidation bit is
            // set, because only then is it applied below.
            if ((dirtyFlags & 0x6L) != 0L && homeListItemViewModel != null) {
                ViewModelCallback datalabViewModelListenerButtonOnClickProtect = this.mListenerButtonOnClickProtect;
                if (datalabViewModelListenerButtonOnClickProtect == null) {
                    datalabViewModelListenerButtonOnClickProtect = new ViewModelCallback();
                    this.mListenerButtonOnClickProtect = datalabViewModelListenerButtonOnClickProtect;
                }
                // withViewModel stores the model and returns the same callback object.
                datalabViewModelListenerButtonOnClickProtectViewModel = datalabViewModelListenerButtonOnClickProtect.withViewModel(homeListItemViewModel);
            } else {
                datalabViewModelListenerButtonOnClickProtectViewModel = null;
            }
            if (homeListItemViewModel != null) {
                datalabViewModelListAdapter = homeListItemViewModel.getListAdapter();
            } else {
                datalabViewModelListAdapter = null;
            }
            ObservableList datalabViewModelListData;
            if (datalabViewModelListAdapter != null) {
                datalabViewModelListData = datalabViewModelListAdapter.getData();
            } else {
                datalabViewModelListData = null;
            }
            // Observes whatever list the adapter holds now, so size changes in that list later set
            // bit 0x1 through onChangeDatalabList.
            updateRegistration(0, datalabViewModelListData);
            // Example: a null adapter or an empty list both give true; a list of 3 items leaves it
            // false.
            if ((datalabViewModelListData != null ? datalabViewModelListData.size() : 0) == 0) {
                emptyListIsEmpty = true;
            }
        } else {
            datalabViewModelListAdapter = null;
            datalabViewModelListenerButtonOnClickProtectViewModel = null;
        }
        // The adapter and the scroll callback are rebound only when the view model changed or
        // everything was invalidated; a data-list change alone keeps the current adapter.
        if ((dirtyFlags & 0x6L) != 0L) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.bindScrollLogEvent(this.recyclerView, datalabViewModelListenerButtonOnClickProtectViewModel);
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, datalabViewModelListAdapter, null, null);
        }
        if (listDirty != 0L) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mEmptyText, emptyListIsEmpty);
        }
    }

    public static class ViewModelCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private DatalabViewModel viewModel;

        @Override
        public kotlin.Unit invoke() {
            // Runs the stored view model's scroll logging; withViewModel must have been given a
            // non-null model first.
            this.viewModel.logCompanyInfoScroll();
            return null;
        }

        public ViewModelCallback withViewModel(DatalabViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the binding passes no callback at all.
            return viewModel == null ? null : this;
        }
    }

}
