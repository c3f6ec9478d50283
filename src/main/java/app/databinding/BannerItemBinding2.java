/*
 * Binds a banner card to values passed in through setters or setVariable: a carousel view, an
 * optional title and two tappable text views. Each setter stores its value in a superclass field,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of
 * those bits and updates only the views whose mask overlaps them. The title is an ObservableField
 * watched through registration slot 0, so its own changes come back in through onFieldChange. The
 * two click callbacks are never pushed into views; they are read in _internalCallbackOnClick at
 * tap time.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.CarouselBindingAdapters;
import callback.ClickListener;
import app.ui.banner.BannerImageAdapter;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.BannerImage;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Extends CarouselBinding3, which supplies carouselView and the m-prefixed fields the setters
 * write. As a ClickListener.ClickHandler it receives the taps from the two ClickListener objects
 * it creates.
 */
public class BannerItemBinding2 extends CarouselBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the indicator view's id to slot 5 of the array mapBindings fills, so the private
        // constructor can pass it to the superclass as a LinearLayout.
        sViewsWithIds.put(R.id.carousel_indicator, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView actionText;
    // variables
    private final android.view.View.OnClickListener secondaryClickListener;
    /**
     * Created with id 2 and bound to actionText; id 2 matches case 2 of _internalCallbackOnClick,
     * which invokes mFirstCallback.
     */
    private final android.view.View.OnClickListener primaryClickListener;

    public BannerItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 6-slot array; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BannerItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; only slot 0, the title field, is
        // ever registered.
        super(bindingComponent, root, 1
            , (com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Fails early when no binding component was supplied, because executeBindings calls
        // getClickBinding on mBindingComponent.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.carouselView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new callback.ClickListener(this, 1);
        this.primaryClickListener = new callback.ClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings fills every view and attaches both
        // click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value. 0x40 is part of
                // every mask in executeBindings, so one full pass reapplies everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 and 0x20, even though no mask in
            // executeBindings checks them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout lacks that variable. A
        // value of the wrong type fails at its cast with ClassCastException.
        if (66 == variableId) {
            setBannerState((BannerImageAdapter) variable);
        }
        else if (336 == variableId) {
            setOnSecondaryClick((kotlin.jvm.functions.Function0) variable);
        }
        else if (148 == variableId) {
            setTitle((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (331 == variableId) {
            setOnBannerClick((kotlin.jvm.functions.Function2) variable);
        }
        else if (332 == variableId) {
            setOnBannerLongClick((kotlin.jvm.functions.Function2) variable);
        }
        else if (335 == variableId) {
            setOnPrimaryClick((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerState(@Nullable BannerImageAdapter BannerState) {
        // Bit 0x2 lies inside mask 0x52, so the next pass re-sends the adapter together with the
        // long-click callback.
        this.mIndicatorState = BannerState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setTitle(@Nullable androidx.databinding.ObservableField<java.lang.String> Title) {
        // updateRegistration(0, …) moves the slot-0 listener from any previous field to this one,
        // or drops it on null, so later set() calls on the field reach onFieldChange.
        updateRegistration(0, Title);
        this.mTitleState = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    public void setOnBannerClick(@Nullable kotlin.jvm.functions.Function2<com.caldetix.jasoseol.core.model.model.BannerImage, java.lang.Integer, kotlin.Unit> OnBannerClick) {
        // Bit 0x8 is read only by mask 0x48, which hands this callback to
        // CarouselBindingAdapters.setAddOnChangeListener.
        this.mFirstBannerCallback = OnBannerClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }
    public void setOnBannerLongClick(@Nullable kotlin.jvm.functions.Function2<com.caldetix.jasoseol.core.model.model.BannerImage, java.lang.Integer, kotlin.Unit> OnBannerLongClick) {
        this.mSecondBannerCallback = OnBannerLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }
    public void setOnPrimaryClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnPrimaryClick) {
        // Bit 0x20 appears in no executeBindings mask; the callback is only read when actionText
        // is tapped, so storing it is enough.
        this.mFirstCallback = OnPrimaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }
    public void setOnSecondaryClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnSecondaryClick) {
        this.mSecondCallback = OnSecondaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(336);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other slot id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only field id 0 marks the title dirty. Returning true lets the base class schedule a
        // rebind; any other id is ignored.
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits in the now-empty field. Its change is then handled by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerImageAdapter bannerState = mIndicatorState;
        ObservableField<java.lang.String> title = mTitleState;
        Function2<BannerImage, java.lang.Integer, Unit> onBannerClick = mFirstBannerCallback;
        Function2<BannerImage, java.lang.Integer, Unit> onBannerLongClick = mSecondBannerCallback;
        boolean carouselTitleNotEmpty = false;
        java.lang.String carouselTitle = null;

        // After only setTitle, dirtyFlags is 0x1: 0x1 & 0x41 hits, while 0x1 & 0x48 and 0x1 & 0x52
        // miss. Only the title text and its visibility change.
        if ((dirtyFlags & 0x41L) != 0) {
                // A null ObservableField leaves carouselTitle null. TextUtils.isEmpty treats null
                // and "" alike, so in both cases bindVisibility hides the title.
                if (title != null) {
                    // read title.get()
                    carouselTitle = title.get();
                }

                // read !TextUtils.isEmpty(title.get())
                carouselTitleNotEmpty = !TextUtils.isEmpty(carouselTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            CarouselBindingAdapters.setAddOnChangeListener(this.carouselView, onBannerClick);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The adapter and the long-click callback travel together, so changing either one (0x2
            // or 0x10) re-sends both.
            CarouselBindingAdapters.setCarouselAdapterAndListener(this.carouselView, bannerState, onBannerLongClick);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, carouselTitle);
            ViewBindingAdapters2.bindVisibility(this.titleText, carouselTitleNotEmpty);
        }
        // Runs only on a full invalidate. The listeners are final and never change, so one
        // throttled binding through the component's ClickBinding is enough.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.subtitleText, secondaryClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.actionText, primaryClickListener, null);
        }
    }
    /**
     * Reads the callback fields at tap time, so a callback set after binding takes effect without
     * a rebind. A null callback makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onPrimaryClick
        Function0<Unit> onPrimaryClick = mFirstCallback;
        // onSecondaryClick != null
        boolean onSecondaryClickJavaLangObjectNull = false;
        // onSecondaryClick
        Function0<Unit> onSecondaryClick = mSecondCallback;

        switch(sourceId) {
            case 1: {
                // onSecondaryClick != null
                onSecondaryClickJavaLangObjectNull = (onSecondaryClick) != (null);
                if (onSecondaryClickJavaLangObjectNull) {
                    // onSecondaryClick.invoke()
                    onSecondaryClick.invoke();
                }
                break;
            }
            case 2: {
                // onPrimaryClick != null
                boolean onPrimaryClickJavaLangObjectNull = (onPrimaryClick) != (null);
                if (onPrimaryClickJavaLangObjectNull) {
                    // onPrimaryClick.invoke()
                    onPrimaryClick.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
