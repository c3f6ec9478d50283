/*
 * Abstract binding base for the user info modification screen, holding a content container, a tab
 * layout and a toolbar. It declares two bindable variables for a subclass to apply: a
 * FragmentListStateAdapter and the screen's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter;
import com.caldetix.jasoseol.features.userinfomodification.UserInfoModificationViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class UserInfoModificationBinding extends ViewDataBinding {

    public final FrameLayout contentContainer;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    @Bindable
    protected FragmentListStateAdapter baseState;

    @Bindable
    protected UserInfoModificationViewModel viewModel;

    /**
     * The binding component, root and slot count go to ViewDataBinding before the three views are
     * stored unchanged.
     */
    protected UserInfoModificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentContainer, TabLayout tabLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
