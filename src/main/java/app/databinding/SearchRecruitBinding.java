/*
 * Base binding for the recruit search screen. It keeps final references to the header text, a
 * carousel, five ConstraintLayout sections, the tab container, the overlay, the search input with
 * its layout, five image buttons, two RecyclerViews, a ViewPager2, a TabLayout and four more text
 * views. It also declares seven bindable variables: three list adapters, the
 * SearchRecruitViewModel, a BannerImageListAdapter, a BannerViewModel and a GridSpacingDecoration.
 * A subclass locates every view, hands them to the constructor in order, and applies the
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding2.BannerImageListAdapter;
import app.decoration.GridSpacingDecoration;
import app.main.viewmodels.BannerViewModel;
import com.caldetix.jasoseol.core.ui.adapter.RecentSearchListAdapter;
import com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel;
import com.caldetix.jasoseol.features.searchrecruit.adapter.RecommendedEmploymentListAdapter;
import com.caldetix.jasoseol.features.searchrecruit.adapter.RelatedKeywordListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchRecruitBinding extends ViewDataBinding {

    @NonNull
    public final AnchorTextView headerText;

    @NonNull
    public final CarouselView carouselView;

    @NonNull
    public final ConstraintLayout keywordContainer;

    @NonNull
    public final ConstraintLayout recentContainer;

    @NonNull
    public final ConstraintLayout recommendedContainer;

    @NonNull
    public final ConstraintLayout relatedContainer;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final ConstraintLayout sectionContainer;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView micButton;

    @NonNull
    public final AppCompatImageView deleteButton;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final RecyclerView relatedKeywordList;

    @NonNull
    public final RecyclerView recentSearchList;

    @NonNull
    public final ViewPager2 recommendPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AnchorTextView emptyMessage;

    @NonNull
    public final TextInputLayout searchInputLayout;

    @NonNull
    public final AnchorTextView sectionTitle;

    @NonNull
    public final AnchorTextView recentTitle;

    @NonNull
    public final AnchorTextView resultCount;

    /**
     * Adapter for the related-keyword list, a bindable variable set and applied by a subclass.
     */
    @Bindable
    protected RelatedKeywordListAdapter relatedKeywordAdapter;
    /**
     * Adapter for the recent-search list.
     */
    @Bindable
    protected RecentSearchListAdapter recentSearchAdapter;
    /**
     * Adapter for the recommended-employment content.
     */
    @Bindable
    protected RecommendedEmploymentListAdapter recommendedAdapter;
    /**
     * Screen view model the subclass reads when binding.
     */
    @Bindable
    protected SearchRecruitViewModel searchViewModel;
    /**
     * Holds a BannerImageListAdapter, whatever the field name suggests.
     */
    @Bindable
    protected BannerImageListAdapter searchHelper;
    /**
     * Holds a BannerViewModel.
     */
    @Bindable
    protected BannerViewModel filterModel;
    /**
     * Holds a GridSpacingDecoration.
     */
    @Bindable
    protected GridSpacingDecoration clickHandler;

    /**
     * Takes 24 views after the standard arguments and stores each one in the field of the same
     * name. The arguments are matched by position, so the subclass call must pass them in this
     * exact order. Swapping two views of the same type would compile and bind the wrong view.
     */
    protected SearchRecruitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AnchorTextView headerText, CarouselView carouselView, ConstraintLayout keywordContainer, ConstraintLayout recentContainer, ConstraintLayout recommendedContainer, ConstraintLayout relatedContainer, LinearLayout tabContainer, ConstraintLayout sectionContainer, FrameLayout overlayContainer, EditText searchInput, AppCompatImageView clearButton, AppCompatImageView backButton, AppCompatImageView micButton, AppCompatImageView deleteButton, AppCompatImageView searchIcon, RecyclerView relatedKeywordList, RecyclerView recentSearchList, ViewPager2 recommendPager, TabLayout tabLayout, AnchorTextView emptyMessage, TextInputLayout searchInputLayout, AnchorTextView sectionTitle, AnchorTextView recentTitle, AnchorTextView resultCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.carouselView = carouselView;
        this.keywordContainer = keywordContainer;
        this.recentContainer = recentContainer;
        this.recommendedContainer = recommendedContainer;
        this.relatedContainer = relatedContainer;
        this.tabContainer = tabContainer;
        this.sectionContainer = sectionContainer;
        this.overlayContainer = overlayContainer;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.micButton = micButton;
        this.deleteButton = deleteButton;
        this.searchIcon = searchIcon;
        this.relatedKeywordList = relatedKeywordList;
        this.recentSearchList = recentSearchList;
        this.recommendPager = recommendPager;
        this.tabLayout = tabLayout;
        this.emptyMessage = emptyMessage;
        this.searchInputLayout = searchInputLayout;
        this.sectionTitle = sectionTitle;
        this.recentTitle = recentTitle;
        this.resultCount = resultCount;
    }
}
