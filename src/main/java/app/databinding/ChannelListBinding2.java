/*
 * Binds a channel list screen: a top carousel, a RecyclerView fed by a ConcatAdapter, an app bar
 * that lifts on scroll, a loading overlay and a button. Four variables arrive through setVariable.
 * The view model is observed as local field 1; a tab view model is not set directly but read from
 * the fragment during executeBindings and registered there as local field 0. Each dirty bit stands
 * for one source: executeBindings first reads the values whose masks are dirty, then applies them
 * to the views. Button clicks go to the current view model's onClickFab.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

import java.util.List;

import callback.ClickListener;

public class ChannelListBinding2 extends ChannelListBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // One view without a binding tag is found by id and placed in slot 6, the LinearLayout
        // handed to the superclass.
        sViewsWithIds.put(2131362071, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final com.google.android.material.button.MaterialButton fab;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ChannelListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: tagged views fill 0 to 5 and the id-mapped view fills 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChannelListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 for the tab view model read from the fragment, 1 for the
        // view model.
        super(bindingComponent, root, 2
            , (com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Fails early without a binding component, because the button click is bound through
        // mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.famousChannelsCarousel.setTag(null);
        this.channelRecyclerView.setTag(null);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[4];
        this.frameContainer.setTag(null);
        this.fab = (com.google.android.material.button.MaterialButton) bindings[5];
        this.fab.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so a full rebind runs every
                // block.
                mDirtyFlags = 0x80L;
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
        // The four variable ids each route to one setter; any other id returns false.
        if (379 == variableId) {
            setFamousAdapter((com.caldetix.jasoseol.features.main.chat.adapter.FamousChannelsListAdapter) variable);
        }
        else if (208 == variableId) {
            setFragment((com.caldetix.jasoseol.features.main.chat.ChannelListFragment) variable);
        }
        else if (283 == variableId) {
            setConcatAdapter((androidx.recyclerview.widget.ConcatAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.chat.ChannelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFamousAdapter(@Nullable com.caldetix.jasoseol.features.main.chat.adapter.FamousChannelsListAdapter FamousAdapter) {
        // Only stores the adapter; no dirty bit is set and no rebind is requested.
        this.famousChannelsAdapter = FamousAdapter;
    }
    public void setFragment(@Nullable com.caldetix.jasoseol.features.main.chat.ChannelListFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    public void setConcatAdapter(@Nullable androidx.recyclerview.widget.ConcatAdapter ConcatAdapter) {
        this.concatAdapter = ConcatAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.chat.ChannelListViewModel ViewModel) {
        // Moves local field 1 to the new view model so its property changes reach
        // onChangeChannelModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabModel((com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel) object, fieldId);
            case 1 :
                return onChangeChannelModel((com.caldetix.jasoseol.features.main.chat.ChannelListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabModel(com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel TabModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelModel(com.caldetix.jasoseol.features.main.chat.ChannelListViewModel ChannelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a bit set during this pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List topCarouselAds = null;
        androidx.recyclerview.widget.ConcatAdapter concatAdapter = this.concatAdapter;
        boolean channelModelLoading = false;
        app.binding2.BannerAdapter fragmentListeners = null;
        kotlin.jvm.functions.Function2 fragmentBannerExposeListener = null;
        com.caldetix.jasoseol.features.main.chat.ChannelListViewModel channelModel = viewModel;
        com.caldetix.jasoseol.features.main.chat.ChannelListFragment fragment = this.fragment;
        com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel tabModel = null;
        kotlin.jvm.functions.Function2 fragmentBannerClickListener = null;

        // Mask 0x88 is a new fragment (0x8) or a full rebind; a null fragment leaves all three
        // listeners null.
        if ((dirtyFlags & 0x88L) != 0) {



                if (fragment != null) {
                    // read fragment.bannerClickListener
                    fragmentBannerClickListener = fragment.getBannerClickListener();
                    // read fragment.bannerExposeListener
                    fragmentBannerExposeListener = fragment.getBannerExposeListener();
                    // read fragment.listeners
                    fragmentListeners = fragment.getListeners();
                }
        }
        // Mask 0xa9 joins a tab model change (0x1 or 0x20), a new fragment (0x8) and a full rebind
        // (0x80).
        if ((dirtyFlags & 0xa9L) != 0) {



                if (fragment != null) {
                    // read fragment.parentViewModel
                    tabModel = fragment.getParentViewModel();
                }
                // Moves local field 0 to whatever tab model the fragment now returns, or clears it
                // when that is null, so later carousel list changes come back as 0x20.
                updateRegistration(0, tabModel);


                // read tabModel.topCarouselAds
                topCarouselAds = (tabModel != null && tabModel.getTopCarouselAds() != null) ? tabModel.getTopCarouselAds() : java.util.Collections.emptyList();
        }
        // Mask 0xc2 is a new view model (0x2), a loading change (0x40) or a full rebind; a null
        // view model reads as not loading.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (channelModel != null) {
                    // read channelModel.loading
                    channelModelLoading = channelModel.getLoading();
                }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            app.binding2.CarouselBindingAdapters.setAddOnChangeListener(this.famousChannelsCarousel, fragmentBannerExposeListener);
            app.binding2.CarouselBindingAdapters.setCarouselAdapterAndListener(this.famousChannelsCarousel, fragmentListeners, fragmentBannerClickListener);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            app.binding2.CarouselBindingAdapters.setCarouselData(this.famousChannelsCarousel, topCarouselAds);
        }
        // Removing the item animator, linking the app bar lift to the list and binding the
        // throttled button click happen only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setItemAnimator(this.channelRecyclerView, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setLiftOnScroll(this.appBar, this.channelRecyclerView);
            mBindingComponent.getClickBinding().bindThrottledClick(this.fab, this.clickCallback, null);
        }
        // Only a new ConcatAdapter (0x10) or a full rebind reruns the RecyclerView setup.
        if ((dirtyFlags & 0x90L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.channelRecyclerView, concatAdapter, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.frameContainer, channelModelLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // channelModel
        com.caldetix.jasoseol.features.main.chat.ChannelListViewModel channelModel = viewModel;

        // channelModel != null
        boolean channelModelJavaLangObjectNull = false;



        // The view model is read at click time; with none set, the click is ignored.
        channelModelJavaLangObjectNull = (channelModel) != (null);
        if (channelModelJavaLangObjectNull) {




            channelModel.onClickFab();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
