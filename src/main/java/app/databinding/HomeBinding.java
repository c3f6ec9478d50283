/*
 * Holds a home screen's root and content layouts, toolbar, title text, three icons and a bottom
 * layout. It declares setShowAlert and setViewModel as abstract, so a subclass must implement
 * them, and they are the only setters declared for the @Bindable mShowAlert and mViewModel slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.home.HomeViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class HomeBinding extends ViewDataBinding {
    public final AppCompatImageView leftIcon;

    public final LinearLayout contentLayout;

    public final AppCompatImageView bottomIcon;

    public final Toolbar toolbar;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout bottomLayout;

    /**
     * mShowAlert is a Boolean object, so it starts as null and can hold null as well as true or
     * false.
     */
    @Bindable
    protected Boolean mShowAlert;

    public final AppCompatImageView rightIcon;

    @Bindable
    protected HomeViewModel mViewModel;

    public final AnchorTextView titleText;

    /**
     * Views arrive as root, content, left icon, right icon, bottom layout, bottom icon, toolbar,
     * title. This differs from the field order, and the three icons share a type, so their
     * positions must be kept.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ConstraintLayout rootLayout, LinearLayout contentLayout, AppCompatImageView leftIcon,
                          AppCompatImageView rightIcon, ConstraintLayout bottomLayout, AppCompatImageView bottomIcon,
                          Toolbar toolbar, AnchorTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomLayout = bottomLayout;
        this.bottomIcon = bottomIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setShowAlert(Boolean showAlert);

    public abstract void setViewModel(HomeViewModel viewModel);
}
