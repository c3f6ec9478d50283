/*
 * Shows a title and a subtitle string in two text views. setTitle and setSubtitle write the
 * superclass fields, set bits 0x1 and 0x2, and request a rebind, while invalidateAll sets 0x4,
 * which falls in both masks in executeBindings. Nothing is registered for notifications, so
 * onFieldChange has no cases.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class TwoTextBinding2 extends TitleSubtitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all three slots are found by their binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TwoTextBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TwoTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed before bindings[1]; the 0 means no local fields are observed.
        super(bindingComponent, root, 0, (AnchorTextView) bindings[2], (AnchorTextView) bindings[1]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        setRootTag(root);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both 0x6 and 0x5, so a full refresh rewrites both texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 490 sets the title and 348 the subtitle; any other id returns false.
        if (490 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (348 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // executeBindings reads this field back through this.subtitle on the next pass.
        super.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        // executeBindings reads this field back through this.title on the next pass.
        super.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the flags are cleared, so a setter running during this pass
        // sets its bit again and the next pass writes the newer value.
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // Mask 0x6: a subtitle change or a full rebind updates subtitleText. Two calls write the same
        // view and the HTML one runs last.
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setSubtitle alone sets 0x2, which matches 0x6 but not 0x5, so titleText is
            // left as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setHtmlText(this.subtitleText, subtitle, false, null);
        }
        // Mask 0x5: a title change or a full rebind updates titleText.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setTitle alone sets 0x1, which matches 0x5 but not 0x6, so only titleText
            // is rewritten.
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setHtmlText(this.titleText, title, false, null);
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
