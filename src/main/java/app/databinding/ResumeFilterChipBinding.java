/*
 * Binds a clickable card chip to a filter category. The chip shows the category's display name and
 * takes its background, stroke and text colors from the category's checked state, and a click
 * hands the category to a selection callback. Setters and category change callbacks OR bits into
 * mDirtyFlags: 0x1 for a new category, 0x2 for the callback, 0x4 and 0x8 for two observed category
 * fields, and 0x10 for a full invalidate. executeBindings takes and clears that mask and redraws
 * only what it covers. The click handler reads the current fields at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * As a ClickListener.ClickHandler, this binding receives clicks from its ClickListener through
 * _internalCallbackOnClick together with the listener's source id.
 */
public class ResumeFilterChipBinding extends ResumeFilterBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback0;

    public ResumeFilterChipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root card and index 1 the category text view handed to
        // the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ResumeFilterChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AnchorTextView) bindings[1]
            );
        // Fails at construction when the binding component cannot supply a ClickBinding, because
        // executeBindings calls mBindingComponent.getClickBinding() on the first pass.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.categoryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickListener(this, 1);
        // The 0x10 bit set here belongs to every mask in executeBindings, so the first pass
        // applies colors, text and the click binding.
        invalidateAll();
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
            // A full invalidate sets only 0x10. Per-variable bits come from the setters and field
            // callbacks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 410 is the category's variable id and 100 the callback's. Other ids return false.
        if (410 == variableId) {
            setCategory((com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory) variable);
        }
        else if (100 == variableId) {
            // The cast is unchecked, so a variable of the wrong function type fails only when the
            // callback is invoked.
            setOnCategorySelected((Function1<com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory, Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnCategorySelected(@Nullable Function1<com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory, Unit> OnCategorySelected) {
        this.mOnCategorySelected = OnCategorySelected;
        synchronized (this) {
            // Bit 0x2 is not in any mask tested by executeBindings, so a new callback redraws
            // nothing. It takes effect because the click handler reads mOnCategorySelected when
            // the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setCategory(@Nullable com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory Category) {
        // Observes the category at local slot 0 and stops observing the previous one, so its
        // property changes reach onChangeCategory.
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(410);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategory(com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory Category, int fieldId) {
        // Field 0 is a whole-object change (0x1). Field 93 sets 0x4, the colors bit in mask 0x15.
        // Field 149 sets 0x8, the display-name bit in mask 0x19. Any other field returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 93: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 149: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is taken and reset under the lock, so changes made during this pass queue a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChipFilterValue category = mCategory;
        // Only the background color starts at 0. The stroke and text colors are assigned on every
        // branch below, and all three are applied only under the 0x15 test.
        int mboundView0BackgroundColor = 0;
        int mboundView0StrokeColor;
        int chipTextColor;
        String categoryDisplayName;

        if ((dirtyFlags & 0x1dL) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                boolean categoryChecked = false;
                // A null category counts as unchecked, so the chip then gets the unchecked colors.
                if (category != null) {
                    categoryChecked = category.isChecked();
                }
                if(categoryChecked) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                // Each color comes from a pair of color resources picked by the checked flag: the
                // first of each pair when checked, the second otherwise.
                mboundView0BackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, categoryChecked ? 2131099690 : 2131100354);
                mboundView0StrokeColor = ViewDataBinding.getColorFromResource(mboundView0, categoryChecked ? 2131099692 : 2131099799);
                chipTextColor = ViewDataBinding.getColorFromResource(categoryText, categoryChecked ? 2131100312 : 2131099804);
            } else {
                chipTextColor = 0;
                mboundView0StrokeColor = 0;
            }
            // Example: a change to field 149 gives mask 0x8. That passes 0x1d and 0x19 but not
            // 0x15, so only the name is read and set and the colors stay as they are.
            categoryDisplayName = (dirtyFlags & 0x19L) != 0L && category != null ? category.getDisplayName() : null;
        } else {
            categoryDisplayName = null;
            chipTextColor = 0;
            mboundView0StrokeColor = 0;
        }
        // Background, stroke and text color are written together, so the three never show
        // different checked states.
        if ((dirtyFlags & 0x15L) != 0L) {
            this.mboundView0.setCardBackgroundColor(mboundView0BackgroundColor);
            CardStrokeBindingAdapter.setCardStrokeColor(this.mboundView0, mboundView0StrokeColor);
            this.categoryText.setTextColor(chipTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The throttled click is attached once, on a full invalidate. Later callback or
            // category changes need no rebinding because the handler reads the fields at click
            // time.
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, mCallback0, null);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryText, categoryDisplayName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The callback and the category are read at click time. The call is skipped when no
        // callback is set, but a null category is passed through unchanged.
        Function1<com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory, Unit> onCategorySelected = mOnCategorySelected;
        com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory category = mCategory;
        if (onCategorySelected != null) {
            onCategorySelected.invoke(category);
        }
    }
}
