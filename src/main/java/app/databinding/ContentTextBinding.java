/*
 * Binds a layout whose root is a NestedScrollView holding one AnchorTextView, and it has no
 * variables or observed fields. Its only dynamic work is putting a compound drawable on the text
 * view. That happens on the first binding pass after each invalidateAll, because invalidateAll is
 * the only place that sets its single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.DrawableResolver;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class ContentTextBinding extends BaseLayoutBinding {

    /**
     * Both tables stay null because the layout has no included layouts and no views that carry
     * only an id, so mapBindings fills its two slots from bound views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView contentText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ContentTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContentTextBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Zero observable slots are passed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with bit 0x1 and requests a rebind, so the drawable
        // is applied on the next binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set by another thread
            // during the pass is kept for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // The drawable and its dimension come from fixed resource ids. This call reruns only
            // after invalidateAll.
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setCompoundDrawables(this.contentText, DrawableResolver.getDrawable(this.contentText.getContext(), 2131231057), this.contentText.getResources().getDimension(2131165277), null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                {
                return mDirtyFlags != 0;
                }
            }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any id as set and stores nothing, since this binding declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
