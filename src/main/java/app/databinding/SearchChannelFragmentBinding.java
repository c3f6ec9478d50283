/*
 * Holds a FrameLayout container and three included bindings, one each for a default, an empty and
 * a result state. Beside a fragment-level view model it exposes a separate view model for each of
 * these states, a banner view model and four list adapters. The empty-state binding is a
 * SearchEmptyBinding, which declares its own viewModel and an abstract setViewModel, so a state
 * view model reaches that included layout through its own setter rather than through this class.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding2.BannerImageListAdapter;
import app.main.viewmodels.BannerViewModel;
import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentEmploymentListAdapter;
import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentKeywordListAdapter;
import com.caldetix.jasoseol.features.searchchannel.adapter.SearchChannelListAdapter;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragmentViewModel;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchDefaultViewModel;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchEmptyViewModel;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchResultViewModel;

@SuppressLint("RestrictedApi")
public abstract class SearchChannelFragmentBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected SearchChannelFragmentViewModel viewModel;
    @Bindable protected SearchDefaultViewModel defaultViewModel;
    @Bindable protected SearchResultViewModel resultViewModel;
    @Bindable protected SearchEmptyViewModel emptyViewModel;
    @Bindable protected BannerViewModel topic;
    @Bindable protected ChannelRecentKeywordListAdapter keywordListAdapter;
    @Bindable protected ChannelRecentEmploymentListAdapter employmentListAdapter;
    @Bindable protected BannerImageListAdapter itemModel;
    @Bindable protected SearchChannelListAdapter searchListAdapter;


    // constructor
    protected SearchChannelFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout container,
            SearchChannelBinding defaultBinding,
            SearchEmptyBinding emptyBinding,
            SearchResultBinding resultBinding
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        // constructor binding
        this.container = container;
        // Keeping the included bindings as public fields lets callers reach their views and
        // setters directly.
        this.defaultBinding = defaultBinding;
        this.emptyBinding = emptyBinding;
        this.resultBinding = resultBinding;
    }

    // views
    public final FrameLayout container;
    public final SearchChannelBinding defaultBinding;
    public final SearchEmptyBinding emptyBinding;
    public final SearchResultBinding resultBinding;

}
