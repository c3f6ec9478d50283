/*
 * Binds a channel-list screen made of a banner carousel, an empty-state layout and a RecyclerView
 * of channels. The fragment supplies the banner adapter, the click and impression callbacks, and
 * the tab view model; a separate adapter drives the list. On each relevant pass, executeBindings
 * fetches the tab view model from the fragment and registers it in observable slot 0. A change to
 * its topCarouselAds (field 498) then pushes the banner list to the carousel again. The scroll
 * link and the list setup run on a full refresh or when their own inputs change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MyChannelListBindingImpl extends MyChannelListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MyChannelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private MyChannelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the tab model and 1 for the view model.
        super(bindingComponent, root, 2
            , (com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.carousel.setTag(null);
        this.emptyLayout.setTag(null);
        this.channelList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x20 so that the first pass configures every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 208, 283 and 529 select the fragment, the list adapter and the view model; any other id
        // returns false.
        if (208 == variableId) {
            setFragment((com.caldetix.jasoseol.features.main.chat.MyChannelListFragment) variable);
        }
        else if (283 == variableId) {
            setListener((app.ui.adapter.ChannelListAdapter2) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.chat.MyChannelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.caldetix.jasoseol.features.main.chat.MyChannelListFragment Fragment) {
        // The fragment itself is not observed. Bit 0x4 makes the next pass re-read its callbacks,
        // banner adapter and tab model.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    public void setListener(@Nullable app.ui.adapter.ChannelListAdapter2 Listener) {
        // A new listener sets 0x8, which only the list-setup mask 0x28 tests.
        this.adapter = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.chat.MyChannelListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the tab model registered in executeBindings; slot 1 is the view model.
                return onChangeTabModel((com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.caldetix.jasoseol.features.main.chat.MyChannelListViewModel) object, fieldId);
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
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.chat.MyChannelListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            // The pending bits are swapped out under the lock before any view is touched.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        com.caldetix.jasoseol.features.main.chat.MyChannelListFragment fragment = this.fragment;
        // topCarouselAds, never null
        java.util.List topCarouselAds = null;
        // tabModel
        com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel tabModel = null;
        // listener
        app.ui.adapter.ChannelListAdapter2 listener = this.adapter;
        // fragmentTopBannerAdapter
        app.binding2.BannerAdapter fragmentTopBannerAdapter = null;
        // fragment.bannerClickListener
        kotlin.jvm.functions.Function2 fragmentBannerClickListener = null;
        // fragment.impressionEventListener
        kotlin.jvm.functions.Function2 fragmentImpressionEventListener = null;


        // 0x35 = 0x20 | 0x10 | 0x4 | 0x1, meaning a full refresh, a carousel list change, a new
        // fragment or a whole tab-model change.
        if ((dirtyFlags & 0x35L) != 0) {
                // The banner adapter and both callbacks depend only on the fragment, so they are
                // read only under 0x24.
                if ((dirtyFlags & 0x24L) != 0) {
                    if (fragment != null) {
                        // read fragment.bannerClickListener
                        fragmentBannerClickListener = fragment.getBannerClickCallback();
                        // read fragment.impressionEventListener
                        fragmentImpressionEventListener = fragment.getBannerExposeCallback();
                        // read fragment.topBannerAdapter
                        fragmentTopBannerAdapter = fragment.getBannerAdapter();
                    }
                }

            // Read on every pass that reaches here, so the registration below tracks whichever tab
            // model the fragment returns now.
            if (fragment != null) {
                // read fragment.tabModel
                tabModel = fragment.getParentViewModel();
            }
                // Registers the tab model in slot 0, even when it is null; its changes come back
                // through onChangeTabModel.
                updateRegistration(0, tabModel);


                // read tabModel.topCarouselAds, an empty list in place of null
                topCarouselAds = (tabModel != null && tabModel.getTopCarouselAds() != null) ? tabModel.getTopCarouselAds() : java.util.Collections.emptyList();
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The listeners and the adapter are set before setCarouselData pushes the list in the
            // same pass.
            app.binding2.CarouselBindingAdapters.setAddOnChangeListener(this.carousel, fragmentImpressionEventListener);
            app.binding2.CarouselBindingAdapters.setCarouselAdapterAndListener(this.carousel, fragmentTopBannerAdapter, fragmentBannerClickListener);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            app.binding2.CarouselBindingAdapters.setCarouselData(this.carousel, topCarouselAds);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Linked only on a full refresh, because both views are fixed for the life of the
            // binding.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setLiftOnScroll(this.emptyLayout, this.channelList);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // On each 0x28 pass, the divider is built from a color and two dimensions read from
            // channelList's resources and then passed with the listener to setupRecyclerView.
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.channelList, listener, null, recyclerview.DecorationFactory.createDrawableDivider(getColorFromResource(this.channelList, 2131099798), this.channelList.getResources().getDimension(2131165266), false, false, this.channelList.getResources().getDimension(2131165277)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): listener
        flag 4 (0x10L): tabModel.topCarouselAds
        flag 5 (0x20L): null
    flag mapping end*/
}
