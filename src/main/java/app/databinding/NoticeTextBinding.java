/*
 * Binds a notice row from one description string: the text view shows it, and the icon is bound
 * visible unless the description is an empty string. setDescription marks bit 0x1 and requests a
 * rebind, and executeBindings applies both views when that bit or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

@SuppressWarnings("unchecked")
public class NoticeTextBinding extends TextItemBaseBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    /**
     * Bit 0x1 means the description changed and bit 0x2 means a full rebind. The constructor's
     * invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NoticeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private NoticeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AnchorTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 251 is accepted, and a non-String value fails the cast.
        if (251 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String description = mDescription;
        boolean descriptionNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0L) {
                if(description != null) {
                    // isEmpty is inverted by the XOR below. For example, "" gives false (icon
                    // bound hidden) and "Hi" gives true.
                    descriptionNotEmpty = description.isEmpty();
                }
                // a null description counts as not empty
                descriptionNotEmpty ^= true;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.iconImage, descriptionNotEmpty);
            // The text is set even when the icon is hidden, so an empty description clears the
            // previous text.
            TextViewBindingAdapter.setText(this.textView, description);
        }
    }
}
