/*
 * Declares the binding base for a layout built around a toolbar, a progress bar and a ViewPager2,
 * keeping public references to those views, a title and their containers. Subclasses pass each
 * view to the constructor and bind two variables: a view model and a FragmentListStateAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateViewModel;
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base class for the generated data binding for a layout.
 */
public abstract class VeltaRoCreateBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout container;
    public final FrameLayout bottomContainer;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final AnchorTextView titleText;
    public final ViewPager2 viewPager;

    /**
     * Views are stored exactly as passed. The parameter order differs from the field order, so a
     * subclass must follow the parameter list.
     */
    protected VeltaRoCreateBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final AppBarLayout appBar, final LinearLayout container,
        final ProgressBar progressBar, final Toolbar toolbar, final AnchorTextView titleText,
        final FrameLayout bottomContainer, final ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.bottomContainer = bottomContainer;
        this.viewPager = viewPager;
    }

    @Bindable
    protected VeltaRoCreateViewModel mViewModel;
    @Bindable
    protected FragmentListStateAdapter mFragmentAdapter;
}
