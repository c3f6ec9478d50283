/*
 * Binds a screen layout to a NeedUserInfoViewModel. The root ConstraintLayout's visibility follows
 * the view model's getLastPage result, and a tap on the confirm button calls the view model's
 * finish. The view model is observed in local slot 0, so a whole-object change or a change to
 * property id 278 marks the visibility for rebinding. Setters and observers only set dirty bits;
 * executeBindings applies them on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public class NeedUserInfoBindingImpl extends NeedUserInfoBinding3 implements callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three ids map to binding-array indexes 2, 3 and 4, which the private constructor
        // passes to the base class along with the confirm button at index 1.
        sViewsWithIds.put(R.id.text_summary, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_message, 4);
    }
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;

    // one bit per binding that still has to be executed
    private long mDirtyFlags = -1L;

    public NeedUserInfoBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // Five views are collected: index 0 is the root, 1 the confirm button, and 2 to 4 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private NeedUserInfoBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The arguments go in the order confirm button, index 4 as a plain View, then indexes 3
        // and 2. This follows the base constructor's parameter order, not index order.
        super(bindingComponent, root, 1, (MaterialButton) bindings[1],
              (View) bindings[4],
              (AnchorTextView) bindings[3],
              (AnchorTextView) bindings[2]
        );
        this.confirmButton.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is set only here, and it is the only bit that attaches the click listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (350 == variableId) {
            setViewModel((NeedUserInfoViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(NeedUserInfoViewModel ViewModel) {
        // Registered in slot 0 before the field is assigned, so observed changes are routed to
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NeedUserInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NeedUserInfoViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1 and fieldId 278 sets 0x2. Both lie within mask 0x7, so either one
        // re-reads getLastPage; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 278) {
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
        // Stays false when no view model is bound, so bindVisibility then receives false.
        boolean viewModelGetLastPage = false;
        NeedUserInfoViewModel viewModel = this.viewModel;

        // Mask 0x7 covers every bit, so getLastPage is read on any rebind that has pending flags.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLastPage()
                viewModelGetLastPage = viewModel.getLastPage();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView0, viewModelGetLastPage);
        }
    }

    /**
     * sourceId is ignored, and a click with no view model bound does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        NeedUserInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {

            viewModel.finish();
        }
    }
}
