/*
 * Attaches a scrolling page indicator to a recycler view when the binding first runs. The layout
 * has more than one root view, so the constructor takes an array of roots and hands the first one
 * to the parent. There are no variables and no observed fields; the only dirty bit is 0x1, which
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.carousel.AutoScrollableRecyclerView;
import com.caldetix.jasoseol.newer.ui.widget.carousel.indicator.ScrollingPagerIndicator;

import app.binding2.CarouselBindingAdapters;

public class CarouselIndicatorBindingImpl extends IndicatorCarouselBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CarouselIndicatorBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View[] roots) {
        // Two slots, filled by searching every root: the recycler view at 0 and the indicator at
        // 1.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private CarouselIndicatorBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View[] roots, @androidx.annotation.NonNull Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ScrollingPagerIndicator) bindings[1]
            , (AutoScrollableRecyclerView) bindings[0]
            );
        this.indicator.setTag(null);
        this.recyclerView.setTag(null);
        // Tags each root with this binding, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when invalidateAll has set 0x1. The constructor calls it, so the indicator
            // is attached on the first pass, and again after any later invalidateAll.
            CarouselBindingAdapters.attachToRecyclerView(this.indicator, this.recyclerView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
