/*
 * Concrete binding for a card layout: a MaterialCardView, a CarouselView and a title text showing
 * the page position. It keeps the card adapter and the BannerViewModel, and observes the view
 * model in slot 0. Changes are tracked as bits in mDirtyFlags: 0x1 view model replaced, 0x2 card
 * adapter replaced, 0x4 view model field 128 changed, 0x8 full rebind. executeBindings takes and
 * clears the bits, reads only the view-model values those bits need, then updates each target
 * under its own mask, while card clicks go through ClickListener to _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.CarouselBindingAdapters;
import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

public class CarouselCardBinding extends CarouselBinding2 implements ClickListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 of the bindings array is filled by looking up the close button by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.closeBtn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView closeBtn;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    /**
     * Card adapter set through setBanner (variable id 66) and read in executeBindings under mask
     * 0xb.
     */
    @Nullable
    private app.binding2.BannerImageCardAdapter carouselData;
    /**
     * View model set through setViewModel (variable id 529) and observed in slot 0; the click
     * callback reads it at click time.
     */
    @Nullable
    private app.main.viewmodels.BannerViewModel carouselItem;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * All-ones until the constructor's invalidateAll sets it to exactly 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CarouselCardBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 root, 1 carousel, 2 card, 3 title, 4 close
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarouselCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView) bindings[1]
            );
        this.closeBtn = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.titleText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3];
        // Fails at construction when no binding component is given, because the full rebind calls
        // mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView1.setTag(null);
        this.carousel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickListener(this, 1);
        // mCallback1 is created before this call because the first full rebind binds it to the
        // card.
        invalidateAll();
    }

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
        boolean variableSet = true;
        if (66 == variableId) {
            setBanner((app.binding2.BannerImageCardAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((app.main.viewmodels.BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable app.binding2.BannerImageCardAdapter Banner) {
        this.carouselData = Banner;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xb, so a new card adapter rebinds the carousel adapter
            // and its click function, but not the page text or the swipe listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setViewModel(@Nullable app.main.viewmodels.BannerViewModel ViewModel) {
        // updateRegistration replaces whatever was observed in slot 0 with the new view model, so
        // its property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.carouselItem = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except 0x8, so replacing the view model refreshes the
            // adapter binding, the page text, and the swipe and impression listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is not checked, since this binding creates a single callback; with a null view
        // model the click does nothing.
        app.main.viewmodels.BannerViewModel viewModel = carouselItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openMoreContent();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((app.main.viewmodels.BannerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(app.main.viewmodels.BannerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as replacing the view model, so everything that depends
            // on the view model is rebound.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 128 sets 0x4, which only mask 0xd includes, so this change rebuilds just the
            // page text.
            case 128: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so changes made while this pass runs set
        // new bits for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.binding2.BannerImageCardAdapter carouselData = this.carouselData;
        kotlin.jvm.functions.Function2 viewModelBannerClick = null;
        kotlin.jvm.functions.Function2 viewModelBannerSwiped = null;
        app.main.viewmodels.BannerViewModel viewModel = carouselItem;
        int viewModelCurrentPage2 = 0;
        int viewModelCurrentPageValue = 0;
        kotlin.jvm.functions.Function2 viewModelBannerImpression = null;
        java.lang.String viewModelCurrentPageValueViewTitleTextResourcesGetStringViewModelCurrentPageValueViewModelCurrentPage2 = null;
        int viewModelCurrentPageValue1 = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is 0x8, 0x2 and 0x1 together: the click function is needed when the adapter,
                // the view model or the whole binding changed.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bannerClick
                            viewModelBannerClick = viewModel.getOnBannerClick();
                        }
                }
            // 0xd is 0x8, 0x4 and 0x1 together. Example: currentPage 2 and pageIndex 7 format as 3
            // and 7; with a null view model both ints stay 0, giving 1 and 0.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.currentPage2
                        viewModelCurrentPage2 = viewModel.getPageIndex();
                        // read viewModel.currentPageValue
                        viewModelCurrentPageValue = viewModel.getCurrentPage();
                    }
                    // read ((viewModel.currentPageValue) + (1))
                    viewModelCurrentPageValue1 = (viewModelCurrentPageValue) + (1);


                // page indicator text from the shown page and viewModel.currentPage2
                viewModelCurrentPageValueViewTitleTextResourcesGetStringViewModelCurrentPageValueViewModelCurrentPage2 = titleText.getResources().getString(2131886950, viewModelCurrentPageValue1, viewModelCurrentPage2);
            }
            // 0x9 is 0x8 plus 0x1: the swipe and impression functions depend only on which view
            // model is bound, not on field 128.
            if ((dirtyFlags & 0x9L) != 0) {






                    if (viewModel != null) {
                        // read viewModel.bannerSwiped
                        viewModelBannerSwiped = viewModel.getOnBannerSwiped();
                        // read viewModel.bannerImpression
                        viewModelBannerImpression = viewModel.getOnBannerImpression();
                    }
            }
        }
        // Bound only on a full rebind, since mCallback1 is final and looks up the view model
        // itself when clicked.
        if ((dirtyFlags & 0x8L) != 0) {


            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView1, mCallback1, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CarouselBindingAdapters.setAddOnChangeListener(this.carousel, viewModelBannerImpression);
            CarouselBindingAdapters.addOnDragListener(this.carousel, viewModelBannerSwiped);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            CarouselBindingAdapters.setCarouselAdapterAndListener(this.carousel, carouselData, viewModelBannerClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCurrentPageValueViewTitleTextResourcesGetStringViewModelCurrentPageValueViewModelCurrentPage2);
        }
    }
}
