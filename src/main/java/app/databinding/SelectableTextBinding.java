/*
 * Binds a header with a title and a close icon to a CalendarDateViewModel. The title shows the
 * view model's date and is refreshed on any dirty bit. The close icon gets a throttled click from
 * the ClickBinding of the DataBindingComponent, and that click calls the view model's add-schedule
 * action. The view model is observed in registration slot 0, so its date changes arrive through
 * onChangeViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.schedule.CalendarDateViewModel;

import callback.ClickListener;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

public class SelectableTextBinding extends SearchHeaderBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The background view and the list have no binding expressions, so they are found by id
        // and put into slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SelectableTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            );
        // This fails at once when no component supplies a ClickBinding, rather than failing later
        // in executeBindings, which calls mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.closeIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 529 is the only variable id accepted; the value must be a CalendarDateViewModel or the
        // cast throws.
        if (529 == variableId) {
            setViewModel((CalendarDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CalendarDateViewModel ViewModel) {
        // Registering slot 0 stops observing the previous view model and starts observing this
        // one.
        updateRegistration(0, ViewModel);
        this.itemViewModel = ViewModel;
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
                return onChangeViewModel((CalendarDateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CalendarDateViewModel object, int fieldId) {
        // Field id 0 is a whole-object change (0x1) and 135 is the date property (0x2); both lead
        // to the same work in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 135) {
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
        CalendarDateViewModel viewModel = this.itemViewModel;
        java.lang.String viewModelDate = null;

        // 0x7 is every bit, so any pending change reads the date again; with a null view model the
        // title is cleared.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
        }
        // The throttled click is bound only on a full rebind; the listener reads the view model
        // when clicked, so it need not be bound again when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.closeIcon, mCallback2, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The clicked view is not used; with no view model set, the click does nothing.
        CalendarDateViewModel viewModel = this.itemViewModel;

        if (viewModel != null) {
            viewModel.onAddScheduleClick();
        }
    }
    // dirty flag bits: 0x1 viewModel, 0x2 viewModel date, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
