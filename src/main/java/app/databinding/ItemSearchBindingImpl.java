package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds layout/item_search, one row of the education input search list (SearchItemViewHolder):
 * the keyword (269) as the row's text, and a tap hands that keyword to onItemClick (339). The
 * footer row (last, 273, true) carries the typed text itself, so it can be used as it is; the two
 * kinds differ only in that flag, which this layout does not show.
 *
 * Dirty bits: 0x1 keyword, 0x2 onItemClick, 0x4 last, 0x8 everything (invalidateAll).
 */
public class ItemSearchBindingImpl extends ViewDataBinding {

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final AnchorTextView keywordText;
    @Nullable
    private String mKeyword;
    @Nullable
    private Function1<String, Unit> mOnItemClick;
    private boolean mLast;
    private long mDirtyFlags = -1L;

    private final View.OnClickListener rowClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Function1<String, Unit> onItemClick = mOnItemClick;
            String keyword = mKeyword;
            if (onItemClick != null && keyword != null) {
                onItemClick.invoke(keyword);
            }
        }
    };

    public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keywordText = (AnchorTextView) bindings[1];
        this.keywordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (269 == variableId) {
            setKeyword((String) variable);
        } else if (339 == variableId) {
            setOnItemClick((Function1<String, Unit>) variable);
        } else if (273 == variableId) {
            setLast(variable != null && (Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setKeyword(@Nullable String keyword) {
        this.mKeyword = keyword;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    public void setOnItemClick(@Nullable Function1<String, Unit> onItemClick) {
        this.mOnItemClick = onItemClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }

    public void setLast(boolean last) {
        this.mLast = last;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.keywordText.setText(this.mKeyword);
        }
        // The listener reads the current keyword and callback when tapped, so it is set once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.keywordText.setOnClickListener(rowClick);
        }
    }
}
