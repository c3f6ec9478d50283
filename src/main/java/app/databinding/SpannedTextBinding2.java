/*
 * Binds a SpannableStringBuilder to a text view inside a LinearLayout through setText and
 * executeBindings. The text is not observed, so a new value appears only after setText or
 * invalidateAll, and executeBindings hands it to setSpannableText whenever either dirty bit is
 * set.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class SpannedTextBinding2 extends SpannedTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This view has no binding tag, so mapBindings finds it by id and stores it at index 2,
        // which the constructor passes to the base class.
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.short_information_item, 2);
    }
    // views
    private final LinearLayout rootLayout;
    private final AnchorTextView textView;
    /**
     * Dirty bits under synchronized(this): 0x1 text set, 0x2 full invalidation; mask 0x3 in
     * executeBindings takes either.
     */
    private long dirtyFlags = -1;


    public SpannedTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,sIncludes, sViewsWithIds));
    }
    private SpannedTextBinding2(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // 0 observed slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (AnchorTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 487 selects the text variable; other ids return false.
        if (487 == variableId) {
            setText((SpannableStringBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(SpannableStringBuilder Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(487);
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
        SpannableStringBuilder Text = this.mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null text is passed through unchanged when none has been set.
            TextBindingAdapters.setSpannableText(this.textView, Text);
        }
    }
}
