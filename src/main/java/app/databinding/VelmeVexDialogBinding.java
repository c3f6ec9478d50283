/*
 * Abstract binding for a dialog layout holding a close button, a container, a dim overlay, a
 * ViewPager2 with a TabLayout and a confirm text, with the dialog itself and its view model as
 * bindable properties. The constructor stores each view in a public final field; both bindable
 * fields stay null until a concrete binding sets them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialog;
import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialogViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class VelmeVexDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final View dimView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AnchorTextView confirmText;

    @Bindable
    protected VelmeVexDialogViewModel mViewModel;

    @Bindable
    protected VelmeVexDialog mDialog;

    /**
     * View arguments arrive as close button, container, dim view, pager, tabs, confirm text, an
     * order that differs from the field declarations.
     */
    protected VelmeVexDialogBinding(@NonNull Object _bindingComponent,
            @NonNull View _root, int _localFieldCount, @NonNull AppCompatImageView closeButton,
            @NonNull ConstraintLayout container, @NonNull View dimView,
            @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout,
            @NonNull AnchorTextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.dimView = dimView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.confirmText = confirmText;
    }

    /**
     * Declared after the constructor, yet still a final field assigned exactly once inside it.
     */
    @NonNull
    public final ConstraintLayout container;
}
