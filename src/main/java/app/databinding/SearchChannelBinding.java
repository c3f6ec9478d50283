/*
 * Abstract binding for a layout with a carousel, a flow layout and two texts. It exposes those
 * views and five bindable inputs: a banner item, two view models, a recent-keyword adapter and a
 * banner image adapter. Each input has an abstract setter, so callers holding this type can assign
 * the inputs without referring to the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.BannerViewModel;
import app.binding2.BannerImageListAdapter;

import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentKeywordListAdapter;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragmentViewModel;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchDefaultViewModel;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchChannelBinding extends ViewDataBinding {

    public final CarouselView carouselView;
    public final FlowLayout flowLayout;
    public final AnchorTextView firstTextView;
    public final AnchorTextView secondTextView;

    @Bindable
    protected BannerViewModel listItem;
    @Bindable
    protected SearchChannelFragmentViewModel channelViewModel;
    @Bindable
    protected SearchDefaultViewModel defaultViewModel;
    @Bindable
    protected ChannelRecentKeywordListAdapter recentKeywordAdapter;
    @Bindable
    protected BannerImageListAdapter carouselModel;

    /**
     * Views are taken by position. firstTextView and secondTextView share a type, so swapping them
     * still compiles but binds the wrong views.
     */
    protected SearchChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CarouselView carouselView, FlowLayout flowLayout
        , AnchorTextView firstTextView, AnchorTextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselView = carouselView;
        this.flowLayout = flowLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * The fields are protected, so these setters are the public way to change the inputs.
     */
    public abstract void setListItem(BannerViewModel listItem);

    public abstract void setCarouselModel(BannerImageListAdapter carouselModel);

    public abstract void setRecentKeywordAdapter(ChannelRecentKeywordListAdapter recentKeywordAdapter);

    public abstract void setDefaultViewModel(SearchDefaultViewModel defaultViewModel);

    public abstract void setChannelViewModel(SearchChannelFragmentViewModel channelViewModel);

}
