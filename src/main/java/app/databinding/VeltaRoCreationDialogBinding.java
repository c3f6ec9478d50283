/*
 * Concrete binding for a dialog layout with a submit button, a content frame, a loader status text
 * and a resume-loading frame, whose two taps are routed to the bound fragment. The public
 * constructor collects six views with mapBindings. The private one hands four of them to the
 * parent binding, keeps the root and the frame itself, creates two numbered ClickListener
 * callbacks and schedules a full pass. invalidateAll raises bit 0x2, and executeBindings acts only
 * on that bit by attaching both callbacks through ClickBinding. Each click then dispatches by its
 * number in _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.airesumecreate.airesumecreationdialog.VeltaRoCreationDialogFragment;

public class VeltaRoCreationDialogBinding extends VeltaRoDialogBinding implements ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has no included layouts, so no include table is needed.
        sIncludes = null;
        // Views with ids are placed in fixed slots 3 to 5 of the six-slot bindings array. Slots 0
        // to 2, which hold the root, the resume-loading frame and the button cast at index 2, are
        // found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 3);
        sViewsWithIds.put(R.id.tv_loader_status, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.FrameLayout resumeLoadingView;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public VeltaRoCreationDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six is the slot count that mapBindings fills: the highest index used, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VeltaRoCreationDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[5]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
        );
        // Fails at construction when no DataBindingComponent was supplied, since executeBindings
        // calls getClickBinding on it for both clicks.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clears the binding tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resumeLoadingView = (android.widget.FrameLayout) bindings[1];
        this.resumeLoadingView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Schedules the first pass, where bit 0x2 attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a full invalidation replaces any pending bits. That
            // is harmless here because 0x2 is the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 145 selects the fragment. Any other id returns false, so the caller knows this layout
        // lacks that variable.
        if (145 == variableId) {
            setFragment((VeltaRoCreationDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The fragment is not observed, and its bit 0x1 is never tested in executeBindings, so
     * replacing it alters no view. Clicks read fragment when they fire.
     */
    public void setFragment(VeltaRoCreationDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the observed-field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits raised by another thread during
            // the pass survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mBindingComponent.getClickBinding().bindThrottledClick(this.submitButton, this.mCallback2, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.resumeLoadingView, this.mCallback1, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The fragment is read at click time, so a fragment set after binding is used, and a null
        // fragment makes the click a no-op.
        VeltaRoCreationDialogFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        switch (sourceId) {
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickConfirmButton();
                }
                break;
            }
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onResumeLoadingViewClick();
                }
                break;
            }
        }
    }
    // dirty flags; all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
}
