/*
 * Abstract binding that holds final references to a layout's root, divider, icon, RecyclerView,
 * SwipeRefreshLayout and its title, empty and count texts. It also holds four bindable inputs: a
 * ConcatAdapter and three view models. A subclass constructor passes the views in, and the
 * protected variables are there for a subclass to store and read when it binds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListOrderViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListTotalViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class RecruitListTotalBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View divider;
    public final AppCompatImageView iconImage;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AnchorTextView titleText;
    public final AnchorTextView emptyText;
    public final AnchorTextView countText;

    /**
     * A ConcatAdapter joins several RecyclerView adapters into one sequence, so recyclerView can
     * show sections that come from separate adapters.
     */
    @Bindable
    protected ConcatAdapter concatAdapter;
    @Bindable
    protected RecruitListViewModel recruitListViewModel;
    @Bindable
    protected RecruitListTotalViewModel totalViewModel;
    @Bindable
    protected RecruitListOrderViewModel orderViewModel;

    /**
     * Arguments are taken by position. The three AnchorTextView arguments can be swapped without a
     * compile error, so their order must match this list.
     */
    protected RecruitListTotalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, View divider
        , AppCompatImageView iconImage, RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout, AnchorTextView titleText
        , AnchorTextView emptyText, AnchorTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.countText = countText;
    }
}
