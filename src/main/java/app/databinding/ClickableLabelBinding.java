/*
 * Binds a row with a label, a count text and a root click to three variables: a title, a count and
 * a two-argument callback. Each setter stores its value in an inherited field, sets one dirty bit
 * and requests a rebind. executeBindings then takes a snapshot of the bits and updates only the
 * views whose masks match. A root click, routed through ClickListener, passes the current title
 * and count to the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import common.Unit;
import app.ads.BinaryFunction;
import callback.ClickListener;

public class ClickableLabelBinding extends CountTextBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362377, 3);
    }

    @NonNull
    private final ConstraintLayout mRootView;

    private final View.OnClickListener mClickListener;

    /**
     * Bits are 1 callback, 2 title, 4 count and 8 full rebind, and they are read and written only
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    public ClickableLabelBinding(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        // mapBindings fills four slots, 0 to 3: slot 0 is the root and slots 1 and 2 are the two
        // text views.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ClickableLabelBinding(DataBindingComponent DataBindingComponent, View view, Object[] bindings) {
        super(DataBindingComponent, view, 0, (androidx.constraintlayout.widget.Guideline) bindings[3], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Checks that the component provides ClickBinding, which executeBindings reaches through
        // mBindingComponent on each full rebind.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        setRootTag(view);
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, and masks 10 and 12 both contain 8, so both texts and
            // the root click are rebound together.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (339 == variableId) {
            setOnItemClick((BinaryFunction) variable);
        } else if (109 == variableId) {
            setTitle((String) variable);
        } else if (151 == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(@Nullable Integer count) {
        this.countValue = count;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object var2, int fieldId) {
        return false;
    }

    public void setOnItemClick(@Nullable BinaryFunction<String, Integer, Unit> OnItemClick) {
        this.onCountChanged = OnItemClick;
        synchronized (this) {
            // No mask in executeBindings tests bit 1, because the click handler reads
            // onCountChanged at click time; a new callback takes effect without any view being
            // updated.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.labelValue = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String labelValue = this.labelValue;
        String countValueString = null;
        Integer countValue = this.countValue;
        // Example: after setCount(5) the flags are 4, and 4 & 12 is nonzero, so "5" is produced,
        // while 4 & 10 and 4 & 8 are zero. A null count keeps countValueString null, and that null
        // is still passed to setText.
        if (((dirtyFlags & 12) != 0) && (countValue != null)) {
            countValueString = countValue.toString();
        }
        if ((dirtyFlags & 8) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.mRootView, this.mClickListener, null);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.startText, labelValue);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.endText, countValueString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int SourceView, View Item) {
        // Copies the fields to locals so the callback gets one consistent title and count; a null
        // callback makes the click do nothing, and a null count is passed through.
        BinaryFunction<String, Integer, Unit> onCountChanged = this.onCountChanged;
        String labelValue = this.labelValue;
        Integer countValue = this.countValue;
        if (onCountChanged != null) {
            Unit unit = onCountChanged.invoke(labelValue, countValue);
        }
    }
}
