/*
 * Abstract binding base for a channel list screen. It keeps final references to a carousel, a
 * header layout, a recycler view and a coordinator root. It also declares four bindable variables
 * for a subclass to bind: the fragment, a concat adapter, a famous-channels adapter and the view
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.chat.ChannelListFragment;
import com.caldetix.jasoseol.features.main.chat.ChannelListViewModel;
import com.caldetix.jasoseol.features.main.chat.adapter.FamousChannelsListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;

public abstract class ChannelListBinding extends ViewDataBinding {
    public final CarouselView famousChannelsCarousel;

    public final LinearLayout headerLayout;

    public final RecyclerView channelRecyclerView;

    public final CoordinatorLayout rootLayout;

    @Bindable
    protected ChannelListFragment fragment;

    @Bindable
    protected ConcatAdapter concatAdapter;

    @Bindable
    protected FamousChannelsListAdapter famousChannelsAdapter;

    @Bindable
    protected ChannelListViewModel viewModel;

    /**
     * The binding component, root and slot count go to ViewDataBinding first; the four views are
     * then stored as passed, with no null checks.
     */
    protected ChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CarouselView famousChannelsCarousel, LinearLayout headerLayout,
            RecyclerView channelRecyclerView, CoordinatorLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.famousChannelsCarousel = famousChannelsCarousel;
        this.headerLayout = headerLayout;
        this.channelRecyclerView = channelRecyclerView;
        this.rootLayout = rootLayout;
    }
}
