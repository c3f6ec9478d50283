/*
 * Base binding for the recruit list screen. It keeps an app bar, an action button, a ViewPager2, a
 * content container and a TabLayout, and declares a FragmentListStateAdapter presenter and a
 * RecruitListViewModel as bindable variables. A subclass locates the views, passes them to the
 * constructor, and applies the two variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter;
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class RecruitListBinding3 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView actionButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Bindable presenter field, typed as FragmentListStateAdapter.
     */
    @Bindable
    protected FragmentListStateAdapter presenter;
    @Bindable
    protected RecruitListViewModel viewModel;

    /**
     * The five views are assigned by position, so their order must match the subclass call.
     */
    protected RecruitListBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, AppCompatImageView actionButton, ViewPager2 pager, FrameLayout contentContainer, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.pager = pager;
        this.contentContainer = contentContainer;
        this.tabLayout = tabLayout;
    }

}
