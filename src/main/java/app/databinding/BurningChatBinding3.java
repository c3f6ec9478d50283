/*
 * Shows a BurningChat's title in textView. setBurningChat stores the chat in a plain field, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings clears the
 * flags and, for either bit, writes the title, or null when there is no chat. Nothing is
 * registered for change notifications, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class BurningChatBinding3 extends BurningChatBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings finds both slots by their binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BurningChatBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BurningChatBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since the chat is never registered for notifications.
        super(bindingComponent, root, 0,
                (AnchorTextView) bindings[1]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.textView.setTag(null);

        setRootTag(root);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full refresh rewrites the title.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 251 is the only one accepted; any other id returns false.
        if (251 == variableId) {
            setBurningChat((com.caldetix.jasoseol.core.model.model.BurningChat) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBurningChat(@Nullable com.caldetix.jasoseol.core.model.model.BurningChat Burning_Chat) {
        this.chat = Burning_Chat;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to route, so every notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatTitle = null;
        com.caldetix.jasoseol.core.model.model.BurningChat chat = this.chat;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setBurningChat(null), chatTitle stays null and setText receives null.
            chatTitle = ((chat) != (null)) ? (chat.getTitle()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, chatTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
