/*
 * Concrete binding for the experience history dialog. It maps the inflated layout into a bindings
 * array and tracks dirty bits for its three variables and two view-model properties. In
 * executeBindings it pushes list and empty-text visibility, loading visibility, recycler setup and
 * focus listeners onto the views. Setters and view-model notifications only set bits and request a
 * rebind; the view updates happen later in executeBindings, which consumes the bits. Focus changes
 * on three views arrive through FocusChangeListener instances numbered 1 to 3.
 * _internalCallbackOnFocusChange routes them back to the fragment or the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.AIExperienceHistoryDialogFragment;
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.AIExperienceHistoryViewModel;
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.AIExperienceHistoriesAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

import callback.FocusChangeListener;

public class AIExperienceHistoryDialogBindingImpl extends AIExperienceHistoryDialogBinding implements FocusChangeListener.FocusHandler {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and stored at the
        // listed slots of the 11-entry array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_view, 7);
        sViewsWithIds.put(R.id.list_container, 8);
        sViewsWithIds.put(R.id.footer_layout, 9);
        sViewsWithIds.put(R.id.loading_frame, 10);
    }

    /**
     * These views are used only by executeBindings, so they are kept private; the base class
     * exposes no field for them.
     */
    private final CoordinatorLayout rootLayout;
    private final RecyclerView historyRecyclerView;
    private final AnchorTextView emptyText;
    private final MaterialButton moreExperienceButton;
    /**
     * Each listener is created once in the constructor and attached only when bit 5 is set. The
     * number given to each (1 to 3) is the source id that _internalCallbackOnFocusChange switches
     * on.
     */
    private final View.OnFocusChangeListener mCallback1;
    private final View.OnFocusChangeListener mCallback2;
    private final View.OnFocusChangeListener mCallback3;

    // bit 0: viewModel, 1: dialogFragment, 2: adapter, 3: viewModel.empty, 4: viewModel.loading, 5: initial bind
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks the root view and fills an 11-slot array. The private constructor then
     * casts that array into fields.
     */
    public AIExperienceHistoryDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AIExperienceHistoryDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setViewModel uses for the
        // view model registration.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[6]
                , (View) bindings[10]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[8]
        );
        // This clears the tags mapBindings used to locate each view; setRootTag then ties this
        // binding to the root view.
        this.addExperienceButton.setTag(null);
        this.experienceFrame.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyRecyclerView = (RecyclerView) bindings[2];
        this.historyRecyclerView.setTag(null);
        this.emptyText = (AnchorTextView) bindings[3];
        this.emptyText.setTag(null);
        this.moreExperienceButton = (MaterialButton) bindings[4];
        this.moreExperienceButton.setTag(null);
        this.loadingFrame.setTag(null);
        setRootTag(root);
        mCallback2 = new FocusChangeListener(this, 2);
        mCallback1 = new FocusChangeListener(this, 1);
        mCallback3 = new FocusChangeListener(this, 3);
        // invalidateAll replaces the -1 starting value with only the initial-bind bit and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so pending bits are dropped. 0x20 alone still runs
            // every block in executeBindings, because each mask there (0x39, 0x31, 0x29, 0x24,
            // 0x20) includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting for executeBindings, which resets the field to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id casts the value and calls the matching setter; a value of the wrong type
        // throws ClassCastException. Unknown ids change nothing and return false.
        if (145 == variableId) {
            setDialogFragment((AIExperienceHistoryDialogFragment) variable);
        }
        else if (6 == variableId) {
            setAdapter((AIExperienceHistoriesAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((AIExperienceHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogFragment(AIExperienceHistoryDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
        synchronized(this) {
            // Bit 1 is set here, but no mask in executeBindings tests it. The fragment is read
            // from the field at focus-change time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    public void setAdapter(AIExperienceHistoriesAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(AIExperienceHistoryViewModel viewModel) {
        // This registers the new view model in observable slot 0, replacing any earlier one, so
        // its property changes reach onFieldChange. It runs before the field is assigned.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AIExperienceHistoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole view model changed; it sets bit 0, which re-reads both
     * properties. The other two ids set only the empty bit (3) or the loading bit (4), so only the
     * matching views refresh. Returning true asks the framework for a rebind, and unknown ids
     * return false.
     */
    private boolean onViewModelChanged(AIExperienceHistoryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 178: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 285: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that lands while views are
        // being updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AIExperienceHistoriesAdapter adapter = this.adapter;
        AIExperienceHistoryViewModel viewModel = this.viewModel;
        boolean viewModelGetEmpty = false;
        boolean viewModelGetLoading = false;
        boolean viewModelNotEmpty = false;

        // 0x39 covers bits 0, 3, 4 and 5: the view model itself, empty, loading and the initial
        // bind. If none of them is set, neither property is read.
        if ((dirtyFlags & 0x39L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null view model, loading stays false here and empty stays false
                    // below. So false goes to the loading frame and the empty text, and true goes
                    // to the list.
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelGetLoading = viewModel.getLoading();
                    }
            }
            // 0x29 is bits 0, 3 and 5. For example, flags of 0x10 (loading only) skip this block,
            // and the list and empty-text visibility are left as they were.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelGetEmpty = viewModel.getEmpty();
                    }

                    viewModelNotEmpty = !viewModelGetEmpty;
            }
        }
        // Listeners are attached only on passes with bit 5, which only invalidateAll sets. Later
        // property or variable changes do not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.addExperienceButton.setOnFocusChangeListener(mCallback3);
            this.experienceFrame.setOnFocusChangeListener(mCallback1);
            this.moreExperienceButton.setOnFocusChangeListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.historyRecyclerView, viewModelNotEmpty);
            ViewBindingAdapters2.bindVisibility(this.emptyText, viewModelGetEmpty);
        }
        // 0x24 is bits 2 and 5, so the recycler is set up again only when the adapter is replaced
        // or on a full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.historyRecyclerView, adapter, null, null);
        }
        // 0x31 is bits 0, 4 and 5. For example, flags of 0x10 reach this block, so only the
        // loading frame changes.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.loadingFrame, viewModelGetLoading);
        }
    }

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, View view, boolean hasFocus) {
        switch(sourceId) {
            case 1: {
                AIExperienceHistoryDialogFragment dialogFragment = this.dialogFragment;
                if (dialogFragment != null) {
                    dialogFragment.onClickButton(view, hasFocus);
                }
                break;
            }
            case 2: {
                AIExperienceHistoryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMoreExperienceButtonFocusChanged(view, hasFocus);
                }
                break;
            }
            case 3: {
                AIExperienceHistoryDialogFragment dialogFragment = this.dialogFragment;
                if (dialogFragment != null) {
                    dialogFragment.onClickButton(view, hasFocus);
                }
                break;
            }
        }
    }
}
