/*
 * Binds a list item that shows a company group's name and passes taps to its view model.
 * setViewModel registers the view model as observed field 1 and sets bit 0x2. executeBindings then
 * reads the view model's companyName LiveData, registers it as observed field 0 and writes its
 * current value into titleText. Changes reported through onFieldChange set bit 0x1 for the
 * LiveData or 0x2 for the view model, and either one makes the next pass rewrite the title. Taps
 * on the container go through a ClickListener with source id 1 to _internalCallbackOnClick, which
 * hands the current company group to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.caldetix.jasoseol.core.model.model.CompanyGroup;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import app.main.viewmodels.CompanyGroupItemViewModel;
import callback.ClickListener;

public class CompanyGroupItemBinding extends TitleBarBinding2 implements ClickListener.ClickHandler {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * With no id map, mapBindings fills just the two tagged slots: 0 for the container and 1 for
     * the title.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final FrameLayout container;
    private final View.OnClickListener clickListener;
    // one bit per observed property; 0x4 requests a full rebind
    private long dirtyFlags = -1;

    public CompanyGroupItemBinding(DataBindingComponent bindingComponent, View utilView) {
        this(bindingComponent, utilView, ViewDataBinding.mapBindings(bindingComponent, utilView, 2, includedLayouts, viewsWithIds));
    }


    private CompanyGroupItemBinding(DataBindingComponent bindingComponent, View utilView, Object[] bindings) {
        // Local field count 2 gives one observed slot each to the companyName LiveData (0) and the
        // view model (1).
        super(bindingComponent, utilView, 2, (AnchorTextView) bindings[1]
        );

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);

        this.titleText.setTag(null);

        setRootTag(utilView);

        // Source id 1 comes back to _internalCallbackOnClick. The listener is attached to the
        // container only on a full rebind.
        clickListener = new ClickListener(this, 1);

        invalidateAll();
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
        synchronized(this) {
                // Only bit 0x4 is set, but every mask in executeBindings includes it, so the next
                // pass re-reads the name and reattaches the click listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 529 is the only one accepted. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (529 == variableId) {
            setViewModel((CompanyGroupItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(CompanyGroupItemViewModel ViewModel) {
        // Registering slot 1 makes changes on this view model arrive at onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<String>) object, fieldId);
            case 1 :
                return updateDirtyFlags((CompanyGroupItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 raises bit 0x1. Any other field id is ignored and reports no change.
     */
    private boolean onLiveDataChanged(LiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only field id 0 raises bit 0x2, so notifications for individual properties of the view model
     * do not trigger a rebind.
     */
    private boolean updateDirtyFlags(CompanyGroupItemViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelGetCompanyNameValue = null;
        LiveData<String> viewModelGetCompanyName = null;
        CompanyGroupItemViewModel viewModel = this.viewModel;

        // Mask 0x7 matches a new LiveData value, a new view model or a full rebind. Example: after
        // only setViewModel the flags are 0x2, so this block runs but the 0x4 listener block does
        // not.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelGetCompanyName = viewModel.getCompanyName();
                }
                // Runs even when the view model or its LiveData is null, so the slot 0 observation
                // always follows whatever LiveData the current view model returns.
                updateLiveDataRegistration(0, viewModelGetCompanyName);

                if (viewModelGetCompanyName != null) {
                    viewModelGetCompanyNameValue = viewModelGetCompanyName.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, a null LiveData or an unset value leaves the text null, and null
            // is written to the view as is.
            TextViewBindingAdapter.setText(this.titleText, viewModelGetCompanyNameValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read at tap time, so a tap after setViewModel(null) does nothing. A
        // null companyGroup LiveData also skips the call, while a LiveData holding null still
        // passes null to onItemClick.
        CompanyGroupItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.companyGroup != null
            boolean viewModelCompanyGroupJavaLangObjectNull = false;
            LiveData<CompanyGroup> viewModelCompanyGroup = null;
            CompanyGroup viewModelCompanyGroupGetValue = null;

            viewModelCompanyGroup = viewModel.getCompanyGroup();
            viewModelCompanyGroupJavaLangObjectNull = (viewModelCompanyGroup) != (null);
            if (viewModelCompanyGroupJavaLangObjectNull) {
                viewModelCompanyGroupGetValue = viewModelCompanyGroup.getValue();
                viewModel.onItemClick(view, viewModelCompanyGroupGetValue);
            }
        }
    }
}
