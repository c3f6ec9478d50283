/*
 * Abstract ViewDataBinding that exposes twelve public final fields for one layout: an app bar, a
 * back button, three AnchorTextViews and seven ClickableTextBinding instances. It declares two
 * @Bindable variables, a SettingActivity and a SettingViewModel. The constructor stores each
 * argument in its field and passes the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.setting.SettingActivity;
import com.caldetix.jasoseol.features.setting.SettingViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AnchorTextView titleView;
    /**
     * Each of the seven items is the binding of an included layout rather than a view, so its own
     * views and variables are reached through its fields. The seven are separate instances
     * distinguished only by field name, so constructor argument order decides which is which.
     */
    @NonNull
    public final ClickableTextBinding itemFirst;
    @NonNull
    public final ClickableTextBinding itemSecond;
    @NonNull
    public final ClickableTextBinding itemThird;
    @NonNull
    public final ClickableTextBinding itemFourth;
    @NonNull
    public final ClickableTextBinding itemFifth;
    @NonNull
    public final ClickableTextBinding itemSixth;
    @NonNull
    public final ClickableTextBinding itemSeventh;
    @NonNull
    public final AnchorTextView subtitleView;
    @NonNull
    public final AnchorTextView footerView;
    /**
     * Protected with no setters in this class, so both stay null until subclass code assigns them.
     */
    @Bindable
    protected SettingActivity activity;
    @Bindable
    protected SettingViewModel viewModel;
    protected SettingBinding(@NonNull java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView backButton,
            @NonNull AnchorTextView titleView, @NonNull ClickableTextBinding itemFirst,
            @NonNull ClickableTextBinding itemSecond, @NonNull ClickableTextBinding itemThird,
            @NonNull ClickableTextBinding itemFourth, @NonNull ClickableTextBinding itemFifth,
            @NonNull ClickableTextBinding itemSixth, @NonNull ClickableTextBinding itemSeventh,
            @NonNull AnchorTextView subtitleView, @NonNull AnchorTextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.titleView = titleView;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.itemFifth = itemFifth;
        this.itemSixth = itemSixth;
        this.itemSeventh = itemSeventh;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
