/*
 * Binds a card holding a web view and a button whose label and click action are supplied as
 * variables. setButtonText and setOnClickAction store their values and mark flags. executeBindings
 * writes the label when its flag or the full-refresh flag is set, and on a full refresh only it
 * attaches a throttled click listener through the binding component. That listener is built once
 * in the constructor with source id 1, and _internalCallbackOnClick reads the current action at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

public class WebCardBinding extends WebViewBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The web view is found by id into slot 2, the button occupies slot 1 and the root card
        // slot 0, giving three slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363222, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public WebCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.webview.CaldetixWebView) bindings[2]
            );
        // executeBindings obtains the click binding from mBindingComponent, so construction checks
        // up front that the component supplies ClickBinding rather than failing at the first bind.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.button.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (363 == variableId) {
            setButtonText((String) variable);
        }
        else if (341 == variableId) {
            // A value that is not a Function0 throws ClassCastException here; the Unit type
            // argument itself is not checked.
            setOnClickAction((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickAction(@Nullable Function0<Unit> OnClickAction) {
        // Flag 0x2 appears in no mask in executeBindings; a new action still takes effect because
        // the click callback reads this field when a click arrives.
        this.onClickAction = OnClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(341);
        super.requestRebind();
    }
    public void setButtonText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(363);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when 0x4 is set, which happens after invalidateAll; a text-only
            // change (0x1) skips it, so the listener is not re-attached when the label changes.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.button, mCallback1, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickAction
        Function0<Unit> onClickAction = this.onClickAction;
        // onClickAction != null
        boolean onClickActionJavaLangObjectNull = false;



        // The test runs on the local copy, so a concurrent setOnClickAction cannot swap the action
        // between the null check and invoke; with no action set, a click does nothing.
        onClickActionJavaLangObjectNull = (onClickAction) != (null);
        if (onClickActionJavaLangObjectNull) {



            onClickAction.invoke();
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): onClickAction
        flag 2 (0x4L): null
    flag mapping end*/
}
