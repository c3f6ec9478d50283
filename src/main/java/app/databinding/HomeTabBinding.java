/*
 * Abstract binding base for a tabbed pager section holding a ViewPager2, a TabLayout and an
 * empty-state text, with one bindable PopularEmploymentsViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PopularEmploymentsViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeTabBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AnchorTextView emptyText;

    // variables
    @Bindable
    protected PopularEmploymentsViewModel viewModel;

    // constructor
    protected HomeTabBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 viewPager, TabLayout tabLayout, AnchorTextView emptyText) {
        // The pager, tabs and empty text are set once here and stay final; subclasses supply them
        // from the inflated layout along with the observable slot count.
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.emptyText = emptyText;
    }
}
