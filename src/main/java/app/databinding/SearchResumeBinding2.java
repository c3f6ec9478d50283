/*
 * Binds a search screen to a SearchResumeViewModel and a SearchResumeListAdapter: the query text
 * runs both ways between the input field and the view model, the loading flag drives the result
 * container's visibility, and the adapter is attached to the result list. Setting either variable,
 * or a change to an observed view-model property, sets a dirty bit and requests a rebind;
 * executeBindings consumes those bits and rewrites only the matching views. The 0x10 bit from
 * invalidateAll sets up the click listeners, text watcher and item animator once. Clicks on the
 * title and the search icon reach the view model through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.searchresume.SearchResumeViewModel;
import com.caldetix.jasoseol.features.searchresume.listadapter.SearchResumeListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;

import callback.ClickListener;

public class SearchResumeBinding2 extends SearchResumeBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Three views located by id rather than by binding tag take slots 6 to 8 of the array from
        // mapBindings.
        viewsWithIds.put(2131361881, 6);
        viewsWithIds.put(2131362117, 7);
        viewsWithIds.put(2131362494, 8);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    private final FrameLayout resultContainer;
    // listeners
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener clearListener;
    // runtime
    private InverseBindingListener queryWatcher = new InverseBindingListener() {
        // Inverse half of the two-way query binding: each text change copies the input's text into
        // the view model, and is dropped while no view model is set.
        @Override
        public void onChange() {
            String query = TextViewBindingAdapter.getTextString(searchInput);
            SearchResumeViewModel viewModel = SearchResumeBinding2.this.mViewModel;
            if (viewModel != null) {
                viewModel.setQuery(query);
            }
        }
    };
    /**
     * Bits: 0x1 new view model, 0x2 new adapter, 0x4 query property, 0x8 loading property, 0x10
     * full invalidate.
     */
    private long dirtyFlags = -1;

    public SearchResumeBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a 9-slot array from the inflated hierarchy; slot 0 is the coordinator
        // root.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private SearchResumeBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[6],
                (AnchorTextView) bindings[3],
                (RecyclerView) bindings[4],
                (ConstraintLayout) bindings[7],
                (EditText) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[8]);
        this.titleText.setTag(null);
        this.resultList.setTag(null);
        this.searchInput.setTag(null);
        this.searchIcon.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.resultContainer = (FrameLayout) bindings[5];
        this.resultContainer.setTag(null);
        setRootTag(root);
        // 2 and 1 are the cases _internalCallbackOnClick matches: the title text cancels, the
        // search icon clears.
        this.cancelListener = new ClickListener(this, 2);
        this.clearListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int v, View view) {
        SearchResumeViewModel viewModel;
        switch (v) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.clear();
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.cancel();
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 matches every mask in executeBindings, so the first pass writes all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Ids 283 and 529 pick the setter; any other id returns false, and a non-null value of the
        // wrong type fails the cast.
        if (283 == variableId) {
            setListAdapter((SearchResumeListAdapter) variable);
        } else if (529 == variableId) {
            setViewModel((SearchResumeViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setListAdapter(@Nullable SearchResumeListAdapter listAdapter) {
        // The adapter is not observed: only replacing it sets 0x2, which re-runs setupRecyclerView
        // on the next pass.
        this.mAdapter = listAdapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SearchResumeViewModel viewModel) {
        // Registers the view model as local field 0 so its property changes reach onFieldChange
        // and markDirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty((SearchResumeViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take and clear the flags under the lock so a change made while binding schedules
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchResumeListAdapter adapter = this.mAdapter;
        SearchResumeViewModel viewModel = this.mViewModel;
        String query = null;
        boolean loading = false;
        TextView.OnEditorActionListener onSearch = null;

        // 0x1d leaves out the adapter bit, so a new adapter alone reads nothing from the view
        // model.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    query = viewModel.getQuery();
                }
            }
            // The editor action listener has no property bit, so it changes only with a new view
            // model or a full invalidate.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    onSearch = viewModel.getSearchListener();
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(this.cancelListener);
            RecyclerViewBindingAdapters.setItemAnimator(this.resultList, null);
            // Installs queryWatcher once as the after-change callback, which feeds user edits back
            // into the view model.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, queryWatcher);
            this.searchIcon.setOnClickListener(this.clearListener);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.resultList, adapter, null, null);
        }

        // Example: property 373 changes, markDirty sets 0x4, the 0x15 mask matches, and getQuery
        // is re-read and written to the input; with no view model, null is passed.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(searchInput, query);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            EditTextBindingAdaptersKt.setEditorActionListener(searchInput, onSearch);
        }

        // Example: property 285 sets 0x8, matching 0x19, so the loading flag is re-read; with no
        // view model it is false.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters2.bindVisibility(resultContainer, loading);
        }

    }

    /**
     * Id 0 sets the view-model bit so query, loading and the search listener are all re-read; ids
     * other than 373, 285 and 0 return false.
     */
    private boolean markDirty(SearchResumeViewModel object, int fieldId) {
        switch (fieldId) {
            case 373:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 285:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

}
