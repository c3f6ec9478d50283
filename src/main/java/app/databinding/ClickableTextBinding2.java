/*
 * Binds a clickable row made of a root ConstraintLayout and a text view to three values: the text,
 * a selected flag that makes the text bold, and a click action. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose bits are set. The bit 0x8 set by invalidateAll
 * stands for the one-time setup of the throttled click listener and the ripple foreground. Clicks
 * go through mCallback1 to _internalCallbackOnClick, which reads the current onClickAction when
 * the click happens.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("RestrictedApi")
public class ClickableTextBinding2 extends ClickableTextBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id, which carries no binding tag, into slot 2 of the
        // bindings array; the constructor hands that slot to the superclass as its image view.
        sViewsWithIds.put(2131362435, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    // variables

    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 3-slot array: slot 0 is the root layout, slot 1 the text view and slot 2
     * the id-mapped view.
     */
    public ClickableTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                INCLUDES, sViewsWithIds));
    }

    private ClickableTextBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]

                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
        );
        // Fails at construction when no binding component was passed, because executeBindings
        // calls getClickBinding on it.
        this.ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.constraintRoot.setTag(null);
        this.textView.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickListener(this, 1);
        // Sets the setup bit, so the first executeBindings attaches the click listener and ripple
        // as well as binding the text and bold state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them; 0x8 is in every mask in
            // executeBindings, so this alone makes every branch run.
            mDirtyFlags = 0x8L;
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
        // Unknown ids return false, telling the caller the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 491:
                setText((String) variable);
                return true;
            case 250:
                setSelected((Boolean) variable);
                return true;
            case 333:
                setOnClickAction((Function0<Unit>) variable);
                return true;
        }
        return false;

    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            // Bit 0x1 is the text; executeBindings rebinds it when the flags and 0x9 share a bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(491);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setOnClickAction(@Nullable Function0<Unit> OnClickAction) {
        this.onClickAction = OnClickAction;
        synchronized (this) {
            // Bit 0x4 matches no branch in executeBindings, because the click handler reads
            // onClickAction at click time and no view needs updating.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable slots, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textTextView = text;
        java.lang.Boolean selectedBoolean = selected;

        long dirtyFlagsTemp = dirtyFlags;

        boolean selectedBooleanBoolean = false;
        // 0xa is selected (0x2) or setup (0x8). Example: after setSelected(null) alone the flags
        // are 0x2, safeUnbox turns null into false, and only the bold branch runs.
        if ((dirtyFlagsTemp & 0xa) != 0) {
            selectedBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectedBoolean);
        }
        if ((dirtyFlagsTemp & 0x8) != 0) {

            // Setup only: the throttled click is routed to mCallback1, and the ripple color is
            // read from a color resource through the root layout.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.constraintRoot, this.mCallback1, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setRippleForeground(this.constraintRoot, androidx.databinding.ViewDataBinding.getColorFromResource(constraintRoot, 2131099797), 0.0f);
        }
        if ((dirtyFlagsTemp & 0x9) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textTextView);
        }
        if ((dirtyFlagsTemp & 0xa) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setTextBold(this.textView, selectedBooleanBoolean);
        }
    }

    // Listener Stub Implementations

    private final View.OnClickListener mCallback1;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {

        // Reading the field at click time lets a later setOnClickAction take effect without a
        // rebind; a null action makes the click do nothing, and the returned Unit is ignored.
        Function0<Unit> onClickActionGet = onClickAction;
        if (onClickActionGet != null) {

            Unit resultInvoke = onClickActionGet.invoke();
        }
    }
}
