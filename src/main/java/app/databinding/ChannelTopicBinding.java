/*
 * Abstract binding base for the channel topic screen. It keeps the carousel, the two recycler
 * views and the empty-state layout, plus four bindable slots for the fragment, the view model and
 * the topic and channel adapters. A subclass supplies the views through the constructor and binds
 * the slots onto them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.chat.ChannelTopicFragment;
import com.caldetix.jasoseol.features.main.chat.ChannelTopicViewModel;
import com.caldetix.jasoseol.features.main.chat.adapter.ChannelListAdapter;
import com.caldetix.jasoseol.features.main.chat.adapter.ChannelTopicListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;

public abstract class ChannelTopicBinding extends ViewDataBinding {

    /**
     * Bindable slots are protected, so only subclasses write them; the views are public final and
     * fixed at construction.
     */
    @Bindable
    protected ChannelTopicFragment fragment;

    @Bindable
    protected ChannelTopicViewModel viewModel;

    @Bindable
    protected ChannelTopicListAdapter topicAdapter;

    @Bindable
    protected ChannelListAdapter channelAdapter;

    @NonNull
    public final CarouselView carousel;

    @NonNull
    public final RecyclerView topicList;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView channelList;

    protected ChannelTopicBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull CarouselView carousel, @NonNull RecyclerView topicList, @NonNull LinearLayout emptyLayout, @NonNull RecyclerView channelList) {
        super(bindingComponent, root, localFieldCount);

        this.carousel = carousel;
        this.topicList = topicList;
        this.emptyLayout = emptyLayout;
        this.channelList = channelList;
    }
}
