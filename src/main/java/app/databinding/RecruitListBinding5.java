/*
 * Abstract ViewDataBinding for one layout that exposes four views and one nested binding as public
 * final fields: an app bar, a content layout, a filter button, a RecyclerView and an included
 * filter layout. It declares three @Bindable variables: a filter view model, a horizontal-scroll
 * view model and a list view model. The constructor only stores the arguments and forwards the
 * rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class RecruitListBinding5 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Not a View but the binding of an included layout. Its views and variables are reached
     * through its own fields, typed by VelmeVexHorizontalScrollBinding.
     */
    @NonNull
    public final VelmeVexHorizontalScrollBinding filterInclude;
    @NonNull
    public final AppCompatImageView filterButton;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Protected and without setters here, so all three stay null until subclass code sets them.
     */
    @Bindable
    protected RecruitListFilterViewModel filterViewModel;
    @Bindable
    protected VelmeVexHorizontalScrollViewModel horizontalScrollViewModel;
    @Bindable
    protected RecruitListViewModel recruitListViewModel;
    protected RecruitListBinding5(@NonNull java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull VelmeVexHorizontalScrollBinding filterInclude, @NonNull AppCompatImageView filterButton,
            @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.filterInclude = filterInclude;
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
    }
}
