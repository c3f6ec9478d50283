/*
 * Looks up the rank and keyword TextViews by id and exposes them as fields. No variables are
 * bound, so callers set both texts directly and every binding hook is a no-op.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;

/**
 * Binding of item_search_keyword: a rank and a keyword text, set by the search keyword holders.
 * It binds no variables.
 */
public class SearchKeywordItemBinding extends ViewDataBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; these two ids fill slots 1 and 2.
        sViewsWithIds.put(R.id.tv_rank, 1);
        sViewsWithIds.put(R.id.tv_keyword, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView keywordText;

    public SearchKeywordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: root, rank and keyword.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchKeywordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rankText = (TextView) bindings[1];
        this.keywordText = (TextView) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Nothing is ever dirty, so the requested rebind reaches an empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no state can be waiting to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so setting a value through the binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
