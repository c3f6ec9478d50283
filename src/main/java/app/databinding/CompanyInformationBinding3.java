/*
 * Abstract ViewDataBinding that exposes fifteen views of one layout as public final fields and
 * declares three @Bindable variables: a CompanyInformationViewModel, a CompanyInformationActivity
 * and a FragmentListStateAdapter. It holds no binding logic of its own. The protected constructor
 * stores the views handed to it and forwards the binding component, root and local field count to
 * ViewDataBinding. A concrete subclass must supply the views and fill in the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter;
import com.caldetix.jasoseol.features.companyinformation.CompanyInformationActivity;
import com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class CompanyInformationBinding3 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final MaterialCardView infoCard;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AnchorTextView titleView;
    @NonNull
    public final AnchorTextView subtitleView;
    @NonNull
    public final AnchorTextView descriptionView;
    @NonNull
    public final AnchorTextView footerView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ImageView bannerView;
    @NonNull
    public final AnchorTextView emptyView;
    @Bindable
    protected CompanyInformationViewModel companyInfoViewModel;
    @Bindable
    protected CompanyInformationActivity activity;
    @Bindable
    protected FragmentListStateAdapter baseHandler;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes the observers it keeps for
     * observable variables by it. The fifteen views are stored exactly in parameter order, so a
     * subclass that passes two same-typed views the wrong way round swaps the fields without any
     * error.
     */
    protected CompanyInformationBinding3(@NonNull java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView shareButton, @NonNull MaterialCardView infoCard,
            @NonNull FrameLayout loadingContainer, @NonNull TabLayout tabLayout, @NonNull AnchorTextView titleView,
            @NonNull AnchorTextView subtitleView, @NonNull AnchorTextView descriptionView,
            @NonNull AnchorTextView footerView, @NonNull ImageView logoView, @NonNull ImageView bannerView,
            @NonNull AnchorTextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.infoCard = infoCard;
        this.loadingContainer = loadingContainer;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.logoView = logoView;
        this.bannerView = bannerView;
        this.emptyView = emptyView;
    }
}
