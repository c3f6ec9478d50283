/*
 * Binds one AI folder card. The card root gets a throttled click that calls onOpenListClicked on
 * the view model, and titleText shows the view model's count as text. Setters and view model
 * notifications OR bits into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and updates only the views whose mask they hit. Bit 0x1 marks a
 * new or wholly changed view model, 0x2 a change to property 122, and 0x4 a full refresh, which
 * invalidateAll alone sets and which alone attaches the click handler.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class AiFolderItemBinding2 extends AiFolderItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 4 of the bindings array are found by view id; slots 0 and 1 are views found
        // by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_ai_folder_leading_iv, 2);
        sViewsWithIds.put(R.id.item_ai_folder_title_iv, 3);
        sViewsWithIds.put(R.id.item_ai_folder_trailing_ll, 4);
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCardClickListener;

    public AiFolderItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-slot array that the private constructor casts
        // into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AiFolderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 that
        // setViewModel registers.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[4], (AnchorTextView) bindings[1]);

        // executeBindings calls getClickBinding() on mBindingComponent, so a missing component is
        // caught here rather than during the first binding pass.
        ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);

        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);

        this.titleText.setTag(null);

        // Stores this binding as the root's tag so it can be looked up from the root view later.
        setRootTag(root);
        // listeners
        mCardClickListener = new ClickListener(this, 1);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x4 alone already matches every mask in
            // executeBindings, so the count text and the click handler are both redone.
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
        // Only variable id 529 belongs to this layout; any other id returns false so the caller
        // can tell the variable was not taken.
        if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one, so later notifications
        // from it arrive in onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and sets the same bit as a new view model;
        // property 122 sets 0x2; any other id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps a change that arrives while
            // views are updating for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountJavaLangString = null;
        com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a view model whose getCount() gives 3 shows "3"; with no view model the
            // text is "0".
            viewModelCountJavaLangString = java.lang.String.valueOf((viewModel != null ? viewModel.getCount() : 0));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full refresh sets 0x4, so the click handler is attached once and not again on
            // each view model change.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, this.mCardClickListener, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCountJavaLangString);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // viewModel
        com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read when the click happens, so after setViewModel(null) a click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onOpenListClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
