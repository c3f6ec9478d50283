/*
 * Formats two strings into one title view and gives it a colored rounded background. setFirstText
 * (id 269, bit 1) and setSecondText (id 109, bit 2) store into superclass fields and schedule a
 * rebind. executeBindings reformats the title if either bit or the full-rebind bit 4 is set, while
 * the background depends only on bit 4. Nothing is observed, so updates come only through these
 * setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class TitleTextBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    // views
    private final AnchorTextView title;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the title view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.title = (AnchorTextView) bindings[0];
        this.title.setTag(null);
        setRootTag(root);
        // Bit 4 matches both checks in executeBindings, so the first pass formats the title and
        // sets the background.
        invalidateAll();
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String firstText = this.firstText;
        String secondText = this.secondText;
        if ((7L & dirtyFlags) != 0L) {
            // Both strings are always passed together, second before first, so a change to either
            // rebuilds the whole title; a string that was never set arrives as null.
            TextBindingAdapters.setFormattedText(this.title, secondText, firstText, null, 2131951973);
        }
        // The background uses only a color resource and a constant, so it is applied on a full
        // rebind and not on text changes.
        if ((dirtyFlags & 4L) != 0L) {
            AnchorTextView title = this.title;
            ViewBindingAdapters.setRoundedBackground(title, ViewDataBinding.getColorFromResource(title, 2131099798),
                    0.0F);
        }
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (269 == variableId) {
            setFirstText((String) variable);
        } else {
            if (109 != variableId) {
                return false;
            }
            setSecondText((String) variable);
        }
        return true;
    }

    // Each bit marks a variable whose views need rebinding.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
