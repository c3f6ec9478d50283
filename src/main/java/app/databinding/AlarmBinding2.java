/*
 * Binds the alarm screen layout, wiring a carousel, a recycler list, an empty-state frame and a
 * toolbar to an adapter, two banner callbacks, a BannerAdapter and an AlarmViewModel. Each setter
 * stores its value, sets one dirty bit and requests a rebind, and the view model is also observed
 * so that its own changes set bits through onFieldChange. executeBindings later takes and clears
 * the bits under the lock and reapplies only the bindings whose masks match, with bit 0x40 from
 * invalidateAll forcing all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.R;
import app.binding2.BannerAdapter;
import app.binding2.CarouselBindingAdapters;
import com.caldetix.jasoseol.core.model.model.Banner;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.alarm.alarm.AlarmViewModel;
import com.caldetix.jasoseol.features.alarm.alarm.adapter.AlarmAdapter;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;

public class AlarmBinding2 extends AlarmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are looked up by id, and the app bar is placed in slot 5
     * of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarView, 5);
    }
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final RecyclerView recyclerView;
    /**
     * Empty-state container whose visibility follows the view model's empty flag.
     */
    private final FrameLayout mboundView4;

    /**
     * Collects six views (slots 0 to 5) from the inflated root and hands them to the private
     * constructor.
     */
    public AlarmBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlarmBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, the view model, is used,
        // matching updateRegistration(0, ...) and onFieldChange.
        super(bindingComponent, root, 1
            , (CarouselView) bindings[2]
            , (LinearLayout) bindings[5]
            , (Toolbar) bindings[1]
            );
        this.carousel.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass applies all of them, including the toolbar
        // icon, which has no other trigger.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask tested in executeBindings, so after this call
                // every block runs once.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a view model change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type for a
        // known id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            setAdapter((AlarmAdapter) variable);
        }
        else if (331 == variableId) {
            setOnBannerClick((kotlin.jvm.functions.Function2<Banner, Integer, kotlin.Unit>) variable);
        }
        else if (37 == variableId) {
            setEmptyListener((BannerAdapter) variable);
        }
        else if (332 == variableId) {
            setOnBannerLongClick((kotlin.jvm.functions.Function2<Banner, Integer, kotlin.Unit>) variable);
        }
        else if (529 == variableId) {
            setViewModel((AlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(AlarmAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setOnBannerClick(kotlin.jvm.functions.Function2<Banner, Integer, kotlin.Unit> onBannerClick) {
        this.mOnBannerClick = onBannerClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }
    public void setEmptyListener(BannerAdapter emptyListener) {
        // Kept in mEventHandler, which executeBindings passes to the carousel together with the
        // long-click callback.
        this.mEventHandler = emptyListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setOnBannerLongClick(kotlin.jvm.functions.Function2<Banner, Integer, kotlin.Unit> onBannerLongClick) {
        this.mOnBannerLongClick = onBannerLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }
    public void setViewModel(AlarmViewModel ViewModel) {
        // Registers the view model as observed field 0 before storing it, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AlarmViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AlarmViewModel ViewModel, int fieldId) {
        // Field 0 signals a change to the whole object and sets the same bit as setViewModel;
        // field 178 sets 0x20, which only refreshes the empty-state visibility; any other field
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so every block in this pass uses the same values even if a
        // setter runs meanwhile.
        BannerAdapter emptyListener = mEventHandler;
        kotlin.jvm.functions.Function2<Banner, Integer, kotlin.Unit> onBannerClick = mOnBannerClick;
        kotlin.jvm.functions.Function2<Banner, Integer, kotlin.Unit> onBannerLongClick = mOnBannerLongClick;
        AlarmViewModel viewModel = mViewModel;
        AlarmAdapter adapter = mAdapter;
        boolean viewModelEmpty = false;

        // 0x61 combines the full refresh, the field-178 change and a new view model; with no view
        // model the flag stays false.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEmpty()
                    viewModelEmpty = viewModel.getEmpty();
                }
        }
        // Example: after only setOnBannerClick, dirtyFlags is 0x4, so this block runs because 0x44
        // matches, while the 0x58, 0x42 and 0x61 blocks are skipped.
        if ((dirtyFlags & 0x44L) != 0) {

                CarouselBindingAdapters.setAddOnChangeListener(this.carousel, onBannerClick);
        }
        // The banner adapter and long-click callback are applied together, so changing either one
        // (0x8 or 0x10) reapplies both.
        if ((dirtyFlags & 0x58L) != 0) {

                CarouselBindingAdapters.setCarouselAdapterAndListener(this.carousel, emptyListener, onBannerLongClick);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // Uses the same mask as the read above, so the frame gets the freshly read flag,
                // or false when there is no view model.
                ViewBindingAdapters2.bindVisibility(this.mboundView4, viewModelEmpty);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // The toolbar icon depends on no variable, so it is set only on a full refresh.
                android.graphics.drawable.Drawable homeIndicator = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064);

                ToolbarBindingAdapters.setHomeIndicator(this.toolbar, homeIndicator);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
