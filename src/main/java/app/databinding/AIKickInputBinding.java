/*
 * Binds an input dialog layout to an AIKickDialog and a string of input text. Each setter stores
 * its value, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views they cover. Click and focus events
 * reach the dialog through listener objects that carry a source id back into the _internalCallback
 * methods, which do nothing while no dialog is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import callback.FocusChangeListener;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.features.airesumecreate.aikick.dialog.AIKickDialog;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unchecked")
public class AIKickInputBinding extends DialogAiKickBinding implements FocusChangeListener.FocusHandler,
    ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout container;
    private final AnchorTextView hintText;
    private final View.OnFocusChangeListener focusListener;
    private final View.OnClickListener clickListener;
    private final View.OnClickListener secondClickListener;

    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Sends this view id to slot 4 of the five-slot array built by mapBindings, which the
        // constructor casts to the MaterialCardView.
        viewIdMap.put(2131362244, 4);
    }

    public AIKickInputBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5,
            includedLayouts, viewIdMap));
    }
    private AIKickInputBinding(DataBindingComponent _bindingComponent, View _root,
            Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (MaterialCardView) _bindings[4]
            , (AppCompatEditText) _bindings[3]
            , (AnchorTextView) _bindings[1]
            );
        // All bits set until invalidateAll replaces them with 0x4 a few lines below.
        this.dirtyFlags = -1L;
        // executeBindings calls getClickBinding on the component, so the constructor requires a
        // component that supplies ClickBinding.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.editText.setTag(null);
        this.container = (ConstraintLayout) _bindings[0];
        this.container.setTag(null);
        this.hintText = (AnchorTextView) _bindings[2];
        this.hintText.setTag(null);
        this.textView.setTag(null);
        setRootTag(_root);
        // listeners
        this.focusListener = new FocusChangeListener(this, 3);
        this.clickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: bit 0x4 marks a full rebind, which also covers every test
            // on 0x5 and 0x6 in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the two handled here, so the caller can tell that
        // this binding has no such variable.
        if (270 == variableId) {
            setInputText((java.lang.String) variable);
        }
        else if (145 == variableId) {
            setDialog((AIKickDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputText(java.lang.String InputText) {
        this.text = InputText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    public void setDialog(AIKickDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final java.lang.String InputText = this.text;
        final AIKickDialog Dialog = this.dialog;
        kotlin.jvm.functions.Function4<CharSequence, Integer, Integer, Integer, kotlin.Unit> textWatcher = null;
        // The watcher is read only when the dialog changed (0x2) or on a full rebind (0x4). With
        // no dialog it stays null and null is passed to setOnTextChanged.
        if ((dirtyFlags & 0x6L) != 0 && Dialog != null) {
            textWatcher = Dialog.getTextWatcher();
        }
        // Runs only on a full rebind, so the listeners, the focus request and the throttled clicks
        // are attached once rather than on every text change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editText.setOnFocusChangeListener(this.focusListener);
            EditTextBindingAdaptersKt.setRequestFocus(this.editText, true);
            mBindingComponent.getClickBinding().bindThrottledClick(this.hintText, this.clickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.textView, this.secondClickListener, null);
        }
        // 0x5 is the text bit plus the full bit. For example, setInputText alone leaves 0x1, so
        // only this step runs and the listeners are not bound again.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.editText, InputText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            EditTextBindingAdaptersKt.setOnTextChanged(this.editText, textWatcher);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The ids match those given to the ClickListener objects in the constructor: 1 goes with
        // textView and 2 with hintText.
        if (sourceId == 1) {
            final AIKickDialog Dialog = this.dialog;
            if (Dialog != null) {
                Dialog.closeDialog();
            }
        }
        else if (sourceId == 2) {
            final AIKickDialog Dialog = this.dialog;
            if (Dialog != null) {
                Dialog.onClickConfirm();
            }
        }
    }

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // callbackArg_1 is the new focus state and is passed to the dialog unchanged.
        final AIKickDialog Dialog = this.dialog;
        if (Dialog != null) {
            Dialog.onFocusChanged(callbackArg_1);
        }
    }
}
