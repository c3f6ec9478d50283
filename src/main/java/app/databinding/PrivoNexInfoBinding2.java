/*
 * Binds a search screen to a PrivoNexInfoViewModel. The EditText gets its hint and a text-change
 * callback, a RecyclerView gets the view model's list adapter, and a text view gets a click
 * listener that calls the view model's close. setViewModel and onChangeViewModel set bits under
 * synchronized(this), and executeBindings takes and clears them, writing only the bindings whose
 * masks match. Bit 0x1 refreshes everything, 0x2 refreshes only the hint, and 0x4 is set by
 * invalidateAll. A single SearchClickListener is created lazily and reused across rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.searchacademicinfo.PrivoNexInfoViewModel;
import com.caldetix.jasoseol.features.searchacademicinfo.adapter.PrivoNexInfoListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class PrivoNexInfoBinding2 extends PrivoNexInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views without bound expressions are found by resource id and placed in slots 4, 5
        // and 6, which the constructor passes straight to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362067, 4);
        sViewsWithIds.put(2131362494, 5);
        sViewsWithIds.put(2131362213, 6);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    private final RecyclerView recyclerList;
    // variables
    @Nullable
    private SearchClickListener clickListener;

    public PrivoNexInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 coordinator, 1 EditText, 2 search text, 3 RecyclerView, and 4
        // to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrivoNexInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, and slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (AnchorTextView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[6]
            , (EditText) bindings[1]
            , (AppCompatImageView) bindings[5]
            );
        this.searchText.setTag(null);
        this.editText.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.recyclerList = (RecyclerView) bindings[3];
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x5 and 0x7, so a full invalidation runs every binding.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 529 is handled, and it must hold a PrivoNexInfoViewModel or the cast
        // throws. Any other id returns false.
        if (529 == variableId) {
            setViewModel((PrivoNexInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PrivoNexInfoViewModel ViewModel) {
        // Registers the object in observable slot 0, replacing any earlier one, so its
        // notifications arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((PrivoNexInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PrivoNexInfoViewModel ViewModel, int fieldId) {
        // Field id 0 (whole object) sets 0x1. Field id 231 sets 0x2, which mask 0x7 matches but
        // 0x5 does not, so only setHint runs. Other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        String viewModelHint = null;
        kotlin.jvm.functions.Function4<CharSequence, Integer, Integer, Integer, kotlin.Unit> viewModelOnTextChanged = null;
        PrivoNexInfoListAdapter viewModelListAdapter = null;
        PrivoNexInfoViewModel viewModel = this.viewModel;
        SearchClickListener viewModelCloseAndAndroidViewViewAndroidDatabindingAdapterCallback = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The hint is read for any dirty bit, so it also follows a view-model swap.
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }

            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onTextChanged
                        viewModelOnTextChanged = viewModel.getOnTextChanged();
                        // The listener is created once and reused; later passes only change the
                        // view model it forwards to.
                        if (clickListener == null) {
                            clickListener = new SearchClickListener();
                        }
                        // Points the shared listener at the current view model. Inside this null
                        // check it always returns the listener itself.
                        viewModelCloseAndAndroidViewViewAndroidDatabindingAdapterCallback = clickListener.setViewModel(viewModel);
                        // read viewModel.listAdapter
                        viewModelListAdapter = viewModel.getListAdapter();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null view model, all three calls receive null values.
            this.searchText.setOnClickListener(viewModelCloseAndAndroidViewViewAndroidDatabindingAdapterCallback);
            EditTextBindingAdaptersKt.setOnTextChanged(this.editText, viewModelOnTextChanged);
            RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerList, viewModelListAdapter, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.editText.setHint(viewModelHint);
        }
    }
    /**
     * Forwards a click to close on the view model last given to setViewModel, passing the clicked
     * view.
     */
    public static class SearchClickListener implements View.OnClickListener{
        private PrivoNexInfoViewModel value;
        public SearchClickListener setViewModel(PrivoNexInfoViewModel value) {
            this.value = value;
            // A null view model yields a null listener, so the result can be handed straight to
            // setOnClickListener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
        this.value.close(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hint
        flag 2 (0x4L): null
    flag mapping end*/
}
