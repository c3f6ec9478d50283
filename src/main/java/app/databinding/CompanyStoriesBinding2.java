/*
 * Binds a stories list adapter, a command and a subtitle string onto a RecyclerView and an
 * AnchorTextView under a ConstraintLayout root. Each setter stores its value in an inherited
 * field, sets its own dirty bit (0x1 adapter, 0x2 command, 0x4 subtitle) and requests a rebind;
 * setVariable routes ids 283, 287 and 490 to those setters. executeBindings takes and clears the
 * bits under the lock, then runs only the steps whose mask meets a set bit. Bit 0x8, set by
 * invalidateAll, is in every mask, so a full refresh reapplies all of them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;


import com.caldetix.jasoseol.features.main.home.adapter.CompanyStoriesListAdapter;

public class CompanyStoriesBinding2 extends CompanyStoriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CompanyStoriesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries are mapped: index 0 the root layout, index 1 the moreText view and index 2
        // the stories list, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public void setStoriesAdapter(@Nullable CompanyStoriesListAdapter storiesAdapter) {
        this.adapter = storiesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.features.main.home.adapter.CompanyStoriesListAdapter storiesAdapter = adapter;
        // The command is used only by bindScrollLogEvent below, not by any click listener in this
        // class.
        kotlin.jvm.functions.Function0<kotlin.Unit> storyClickCommand = action;
        java.lang.String subtitle = title;

        // Mask 0xa is the command bit 0x2 plus the full-refresh bit 0x8, so setting a new command
        // rebinds the scroll logging.
        if ((dirtyFlags & 0xaL) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.bindScrollLogEvent(this.storiesList, storyClickCommand);
        }
        // Only the full-refresh bit drives this step, so fixed size is applied on the first bind
        // and after invalidateAll, but never because of a setter call alone.
        if ((dirtyFlags & 0x8L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setHasFixedSize(this.storiesList, true);
        }
        // Mask 0x9 combines the adapter bit with full refresh, and each run builds a new default
        // spaced divider. For example, after setStoriesAdapter alone dirtyFlags is 0x1; 0x1 & 0x9
        // is nonzero, so the list is set up, while 0x1 & 0xa is 0, so scroll logging is left
        // alone.
        if ((dirtyFlags & 0x9L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.storiesList, storiesAdapter, null, recyclerview.DecorationFactory.createDefaultSpacedDivider());
        }
        // Mask 0xc is the subtitle bit 0x4 or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.moreText, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, leaving only 0x8, which falls inside
                // all four masks in executeBindings.
                mDirtyFlags = 0x8L;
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
          if (283 == variableId) {
            setStoriesAdapter((com.caldetix.jasoseol.features.main.home.adapter.CompanyStoriesListAdapter) variable);
        }
        else if (287 == variableId) {
            setStoryClickCommand((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        
        else if (490 == variableId) {
            setSubtitle((String) variable);
        }
        
        else {
            // An unknown id leaves every field unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoryClickCommand(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> storyClickCommand) {
        this.action = storyClickCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String subtitle) {
        this.title = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    private CompanyStoriesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            );
        this.storiesList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreText.setTag(null);

        setRootTag(root);
        // Queues the first full bind once all views are assigned, so executeBindings never sees an
        // unset view field.
        invalidateAll();
    }

}
