/*
 * Binds a channel-topic screen to a fragment, two list adapters and a topic view model, using the
 * data binding library's dirty-flag cycle. Setters and observable callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, then reads
 * the fragment, the fragment's parent tab view model and the topic view model. It pushes banner
 * handlers, carousel ads, list items, adapters and a loading overlay into the views. Bit 512 comes
 * only from invalidateAll and is part of every mask, so a full invalidation reruns every block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel;
import com.caldetix.jasoseol.features.main.chat.ChannelTopicFragment;
import com.caldetix.jasoseol.features.main.chat.ChannelTopicViewModel;
import com.caldetix.jasoseol.features.main.chat.adapter.ChannelListAdapter;
import com.caldetix.jasoseol.features.main.chat.adapter.ChannelTopicListAdapter;
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;

import kotlin.jvm.functions.Function2;
import app.binding2.BannerAdapter;
import app.binding2.CarouselBindingAdapters;
import recyclerview.DecorationFactory;

import java.util.List;

public class ChannelTopicBinding2 extends ChannelTopicBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps a view id to its slot in the array from mapBindings; its one entry puts the
     * LinearLayout handed to the superclass at slot 5.
     */
    private static final SparseIntArray viewIdMap;
    // Each bit marks a bound variable or observed property that still has to be rebound.
    private long dirtyFlags;
    private final CoordinatorLayout coordinatorLayout;
    private final FrameLayout frameLayout;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362130, 5);
    }

    public ChannelTopicBinding2(DataBindingComponent component, View view) {
        // mapBindings fills a six-slot array with the layout's views, and the private constructor
        // unpacks it by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }

    private ChannelTopicBinding2(DataBindingComponent component, View view, Object[] objects) {
        // The 2 is the number of observed local slots: slot 0 holds the tab view model and slot 1
        // the topic view model, matching the cases in onFieldChange. Slots 1, 2, 5 and 3 become
        // the superclass's carousel, topic list, linear layout and channel list.
        super(component, view, 2, (CarouselView) objects[1], (RecyclerView) objects[2], (LinearLayout) objects[5], (RecyclerView) objects[3]);
        dirtyFlags = -1;

        // Clears the layout's binding tags from views that are now held in fields.
        carousel.setTag(null);
        topicList.setTag(null);
        channelList.setTag(null);

        coordinatorLayout = (CoordinatorLayout) objects[0];
        coordinatorLayout.setTag(null);
        frameLayout = (FrameLayout) objects[4];
        frameLayout.setTag(null);

        setRootTag(view);
        // The -1 above sets every bit, but invalidateAll overwrites the flags with 512, and that
        // bit alone is enough to run every block of the first executeBindings.
        invalidateAll();
    }

    /**
     * Handles changes from the tab view model observed at slot 0. Field id 0, a change of the
     * whole object, sets bit 1, and id 498 sets bit 0x20; both bits are in mask 549, so either one
     * reruns the carousel-data block. Other ids return false and leave the flags alone.
     */
    private boolean handleTabModelChange(ChannelListTabViewModel tabModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        if (fieldId == 498) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles changes from the topic view model at slot 1. Id 0 sets bit 2, which every view-model
     * mask includes, while ids 84, 85 and 285 set 0x40, 0x80 and 0x100, which reread only the
     * topic list, the channel list or the loading flag.
     */
    private boolean handleTopicModelChange(ChannelTopicViewModel topicModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            return true;
        }
        if (fieldId == 85) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x80L;
            }
            return true;
        }
        if (fieldId == 285) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        Function2 clickHandler = null;
        List topCarouselAds = null;
        BannerAdapter adapter = null;
        Function2 exposeHandler = null;
        List<CheckableChannelTopic> channelTopics2 = null;
        boolean loading = false;
        List<Channel> channels = null;
        // Takes and clears the flags under the lock, so a change that arrives while binding runs
        // sets a fresh bit for another pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChannelTopicFragment fragment = this.fragment;
        ChannelListAdapter channelListAdapter = this.channelAdapter;
        ChannelTopicViewModel viewModel = this.viewModel;
        ChannelTopicListAdapter topicListAdapter = this.topicAdapter;
        // 549 = 512|32|4|1: full invalidation, tab-model property 498, fragment set, or tab model
        // replaced.
        if ((flags & 549) != 0) {
            // 516 = 512|4. The banner handlers and helper are fetched only when the fragment was
            // set or everything is invalid. A pass triggered only by the tab model leaves them
            // null, and the 516 block below that uses them does not run then.
            if ((flags & 516) == 0 || fragment == null) {
                adapter = null;
                exposeHandler = null;
            } else {
                clickHandler = fragment.getBannerClickHandler();
                exposeHandler = fragment.getBannerExposeHandler();
                adapter = fragment.getHelper();
            }
            ChannelListTabViewModel tabModel = fragment != null ? fragment.getParentViewModel() : null;
            // Observes the fragment's parent tab view model at slot 0 on each pass through this
            // block, passing null when there is no fragment.
            updateRegistration(0, tabModel);
            // Falls back to an empty list when there is no tab model or no ads, so setCarouselData
            // never gets null from here.
            topCarouselAds = (tabModel != null && tabModel.getTopCarouselAds() != null) ? tabModel.getTopCarouselAds() : java.util.Collections.emptyList();
        }
        // 962 = 512|256|128|64|2. Each inner mask pairs bits 512 and 2 with one property bit: 770
        // carries loading (256), 578 carries topics (64) and 642 carries channels (128).
        if ((flags & 962) != 0) {
            if ((flags & 770) != 0) {
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = false;
                }
            }
            if ((flags & 578) != 0) {
                if (viewModel != null) {
                    channelTopics2 = viewModel.getChannelTopics();
                } else {
                    channelTopics2 = null;
                }
            }
            if ((flags & 642) != 0) {
                if (viewModel != null) {
                    channels = viewModel.getChannels();
                } else {
                    channels = null;
                }
            }
        }
        // Rebinds the banner listeners and adapter only when the fragment was set or everything is
        // invalid.
        if ((flags & 516) != 0) {
            CarouselBindingAdapters.setAddOnChangeListener(carousel, exposeHandler);
            CarouselBindingAdapters.setCarouselAdapterAndListener(carousel, adapter, clickHandler);
        }
        if ((flags & 549) != 0) {
            CarouselBindingAdapters.setCarouselData(carousel, topCarouselAds);
        }
        if ((flags & 578) != 0) {
            RecyclerViewBindingAdapters.setItems(topicList, channelTopics2);
        }
        // 528 = 512|16: runs when the topic adapter is set.
        if ((flags & 528) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(topicList, topicListAdapter, null, null);
        }
        // Only bit 512 is tested, so this runs only after invalidateAll.
        if ((flags & 512) != 0) {
            RecyclerViewBindingAdapters.setItemAnimator(channelList, null);
        }
        if ((flags & 642) != 0) {
            RecyclerViewBindingAdapters.setItems(channelList, channels);
        }
        // 520 = 512|8. The divider decoration is rebuilt from a color resource and two dimension
        // resources each time the channel adapter is set.
        if ((flags & 520) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(
                    channelList,
                    channelListAdapter,
                    null,
                    DecorationFactory.createDrawableDivider(
                            ViewDataBinding.getColorFromResource(channelList, 2131099798),
                            channelList.getResources().getDimension(2131165266),
                            false,
                            false,
                            channelList.getResources().getDimension(2131165277)
                    )
            );
        }
        if ((flags & 770) != 0) {
            // Bit 256 comes from topic-model id 285; a new view model sets bit 2, which also
            // reaches this block.
            ViewBindingAdapters2.bindVisibility(frameLayout, loading);
        }
    }

    /**
     * Each setter stores its value, sets its own bit (4 for the fragment), notifies under the same
     * id that setVariable matches, and schedules a rebind.
     */
    public void setFragment(ChannelTopicFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    public void setChannelListAdapter(ChannelListAdapter channelListAdapter) {
        this.channelAdapter = channelListAdapter;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 8L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setTopicListAdapter(ChannelTopicListAdapter topicListAdapter) {
        this.topicAdapter = topicListAdapter;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 16L;
        }
        notifyPropertyChanged(499);
        super.requestRebind();
    }

    public void setViewModel(ChannelTopicViewModel viewModel) {
        // Observing at slot 1 routes this view model's property changes to handleTopicModelChange,
        // and bit 2 makes every view-model block reread.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any other pending bits, but 512 is in every
            // mask, so nothing is skipped.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleTabModelChange((ChannelListTabViewModel) object, fieldId);
            case 1:
                return handleTopicModelChange((ChannelTopicViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 499 reaches the final branch; any other unmatched id returns false without storing
        // anything.
        if (208 == variableId) {
            setFragment((ChannelTopicFragment) value);
        } else if (283 == variableId) {
            setChannelListAdapter((ChannelListAdapter) value);
        } else if (529 == variableId) {
            setViewModel((ChannelTopicViewModel) value);
        } else if (499 != variableId) {
            return false;
        } else {
            setTopicListAdapter((ChannelTopicListAdapter) value);
        }
        return true;
    }
}
