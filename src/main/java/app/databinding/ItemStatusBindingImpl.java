/*
 * Binds a search result row: a title, a creation-date line and row colours driven by an item
 * object, with two plain strings controlling how the title is highlighted. Each setter stores its
 * value, ORs its bit into mDirtyFlags and requests a rebind. executeBindings then recomputes only
 * what those bits affect. The item is stored without updateRegistration, so changes inside it show
 * only after setViewModel is called again.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caldetix.jasoseol.core.utils.DateUtils;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import search.model.SearchMessageItem;

public class ItemStatusBindingImpl extends TitleMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (AnchorTextView) bindings[1]
            , (AnchorTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTitleView.setTag(null);
        this.mMessageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits are 0x1 item, 0x2 title, 0x4 message and 0x8 full invalidation. executeBindings also
     * sets 0x10 to 0x200 in its local copy to record which branch of each conditional was taken.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unrecognised ids return false; title and message must be Strings, or the cast throws.
        boolean variableSet = true;
        if (308 == variableId) {
            setViewModel((SearchMessageItem) variable);
        }
        else if (304 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (373 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchMessageItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(373);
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
        SearchMessageItem viewModel = mViewModel;
        java.lang.String title = mTitle;
        java.lang.String message = mMessage;
        java.lang.String viewModelCreatedAt = null;
        boolean isSelected = false;
        int titleTextColor = 0;
        int backgroundColor = 0;
        boolean viewModelCreatedAtNotEmpty = false;
        java.lang.String createdAtText = null;

        // 0x9 is the item bit or full invalidation. Only then are the date, selection and colours
        // recomputed, so a title-only change (0x2) leaves them untouched.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves createdAt null and isSelected false, so the row gets the
                // unselected colours and, through the empty-date path, "" as its date text.
                if (viewModel != null) {
                    // read viewModel.createdAt
                    viewModelCreatedAt = viewModel.getCreatedAt();
                    // read viewModel.isSelected
                    isSelected = viewModel.getSelected();
                }


                if((dirtyFlags & 0x9L) != 0) {
                    // 0x200 and 0x80 mark the selected branches, and 0x100 and 0x40 the unselected
                    // ones; they exist only in the local dirtyFlags.
                    if(isSelected) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                }
                boolean viewModelCreatedAtEmpty = TextUtils.isEmpty(viewModelCreatedAt);
            // Each colour is resolved against the view it will be applied to, with isSelected
            // choosing which resource id is used.
            titleTextColor = ((isSelected) ? (getColorFromResource(mTitleView, 2131099803)) : (getColorFromResource(mTitleView, 2131099806)));
            backgroundColor = ((isSelected) ? (getColorFromResource(mboundView0, 2131099797)) : (getColorFromResource(mboundView0, 2131100354)));
                viewModelCreatedAtNotEmpty = !viewModelCreatedAtEmpty;
                // Bit 0x20 flags a non-empty date, and it alone lets the formatter below run; 0x10
                // flags an empty one.
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelCreatedAtNotEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // The formatter runs only after the date was found non-empty, so an empty or null date
        // never reaches it from here.
        if ((dirtyFlags & 0x20L) != 0) {
            createdAtText = DateUtils.INSTANCE.formatDotDate(viewModelCreatedAt);
        }
        // an empty creation date is shown as empty text
        if ((dirtyFlags & 0x9L) != 0) {
            if (!viewModelCreatedAtNotEmpty) {
                createdAtText = "";
            }
        }
        else {
            // When the item bit is clear the date text is not applied below, so this null has no
            // effect on the view.
            createdAtText = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The background colour is wrapped in a drawable before being set on the root layout.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.mTitleView.setTextColor(titleTextColor);
            // mMessageView shows the formatted creation date. The message variable only affects
            // how the title is highlighted.
            TextViewBindingAdapter.setText(this.mMessageView, createdAtText);
        }
        // 0xe covers title, message and full invalidation. For example, setMessage alone (0x4)
        // redraws the highlight without touching the date or colours.
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapters.setHighlightTextBackground(this.mTitleView, title, message);
        }
    }
}
