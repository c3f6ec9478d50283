/*
 * Connects a carousel view to a banner image adapter and to two callbacks taken from a
 * BannerViewModel. The impression callback is installed as the carousel's change listener, and the
 * click callback is installed together with the adapter. setCarouselItem marks bit 0x1 and also
 * observes the view model in slot 0, setIndicatorModel marks 0x2, and invalidateAll marks 0x4.
 * executeBindings refreshes the impression listener only for 0x1 or 0x4, and refreshes the adapter
 * with its click listener for any of the three bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;

import app.binding2.BannerImageListAdapter;
import app.binding2.CarouselBindingAdapters;
import kotlin.jvm.functions.Function2;
import app.main.viewmodels.BannerViewModel;

public class CarouselBindingImpl extends CarouselBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final FrameLayout mboundView0;

    public CarouselBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root frame at 0 and the carousel at 1. There are no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CarouselBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        // The 1 is the number of observed slots; the only one is the view model registered in
        // setCarouselItem.
        super(bindingComponent, root, 1
            , (CarouselView) bindings[1]
            );
        this.carousel.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (66 == variableId) {
            setIndicatorModel((BannerImageListAdapter) variable);
        }
        else if (529 == variableId) {
            setCarouselItem((BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndicatorModel(@androidx.annotation.Nullable BannerImageListAdapter IndicatorModel) {
        // The adapter is held but not observed, so only another call here marks bit 0x2.
        this.mCarouselItem = IndicatorModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setCarouselItem(@androidx.annotation.Nullable BannerViewModel CarouselItem) {
        // Registering slot 0 makes property notifications from this view model arrive in
        // onFieldChange. Passing a different object moves the registration to that object.
        updateRegistration(0, CarouselItem);
        this.mViewModel = CarouselItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCarouselItemChanged((BannerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCarouselItemChanged(BannerViewModel CarouselItem, int fieldId) {
        // Only a notification with field id 0 marks the view model dirty. Any other field id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerImageListAdapter indicatorModel = mCarouselItem;
        BannerViewModel carouselItem = mViewModel;
        Function2 carouselItemLineBannerClickListener = null;
        Function2 carouselItemLineBannerImpressionListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setIndicatorModel alone leaves dirtyFlags at 0x2. This inner block is
            // skipped and the impression listener is left untouched, but the click listener is
            // still read below for the adapter call.
            if ((dirtyFlags & 0x5L) != 0) {
                if (carouselItem != null) {
                    // read carouselItem.lineBannerImpression
                    carouselItemLineBannerImpressionListener = carouselItem.getOnLineBannerImpression();
                }
            }
            // A null view model leaves the click listener null, and that null is passed along with
            // the adapter.
            if (carouselItem != null) {
                // read carouselItem.lineBannerClick
                carouselItemLineBannerClickListener = carouselItem.getOnLineBannerClick();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CarouselBindingAdapters.setAddOnChangeListener(this.carousel, carouselItemLineBannerImpressionListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CarouselBindingAdapters.setCarouselAdapterAndListener(this.carousel, indicatorModel, carouselItemLineBannerClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
