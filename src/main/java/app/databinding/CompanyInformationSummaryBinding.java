package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.RightSpaceDecoration;

import com.caldetix.jasoseol.features.companyinformation.fragment.summary.CompanyInformationSummaryFragment;
import com.caldetix.jasoseol.features.companyinformation.fragment.summary.CompanyInformationSummaryViewModel;
import com.caldetix.jasoseol.features.companyinformation.fragment.summary.adapter.CompanyFinalReviewListAdapter;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base for the company summary binding, with 69 view references and four bindable variables. Every
 * view field is final and assigned only in the constructor. The subclass sets mReviewAdapter,
 * mCompanyInfo, mViewModel and mFragment and applies them in its bindings.
 */
public abstract class CompanyInformationSummaryBinding extends ViewDataBinding {
    public final MaterialCardView fourthCard;

    public final AnchorTextView detailText9;

    public final AnchorTextView detailText11;

    public final View divider1;

    public final MaterialCardView fifthCard;

    public final AnchorTextView detailText13;

    public final AnchorTextView detailText14;

    /**
     * The two barriers come first in the constructor, ahead of every other view.
     */
    public final Barrier bottomBarrier;

    public final AnchorTextView detailText20;

    public final LinearLayout reviewLayout;

    public final AnchorTextView detailText1;

    public final AnchorTextView detailText19;

    public final AnchorTextView detailText7;

    public final AnchorTextView detailText22;

    public final MaterialCardView secondCard;

    public final AnchorTextView detailText18;

    public final AppCompatImageView starIcon;

    public final AnchorTextView detailText43;

    public final AnchorTextView detailText10;

    public final AnchorTextView detailText41;

    /**
     * Declared as FlowLayout, so the subclass must map a FlowLayout here or the cast fails at
     * construction.
     */
    public final FlowLayout tagLayout;

    public final AnchorTextView detailText3;

    public final Barrier topBarrier;

    public final AnchorTextView detailText24;

    public final AnchorTextView detailText36;

    public final MaterialCardView firstCard;

    public final AppCompatImageView arrowIcon;

    public final AnchorTextView detailText40;

    public final AnchorTextView detailText39;

    public final AnchorTextView detailText44;

    public final NestedScrollView scrollView;

    public final AnchorTextView detailText33;

    public final AnchorTextView detailText26;

    public final RecyclerView reviewList;

    public final AnchorTextView detailText6;

    public final ImageView icon;

    public final AnchorTextView detailText17;

    public final AnchorTextView detailText28;

    public final AnchorTextView detailText37;

    public final AnchorTextView detailText27;

    public final AnchorTextView detailText5;

    public final AnchorTextView detailText30;

    public final AnchorTextView detailText8;

    public final AppCompatImageView closeIcon;

    public final AnchorTextView detailText31;

    /**
     * Adapter for reviewList. It is null until the subclass setter runs.
     */
    @Bindable
    protected CompanyFinalReviewListAdapter mReviewAdapter;

    public final AnchorTextView detailText21;

    /**
     * The field type is RightSpaceDecoration despite the name. Setters must pass that type.
     */
    @Bindable
    protected RightSpaceDecoration mCompanyInfo;

    @Bindable
    protected CompanyInformationSummaryViewModel mViewModel;

    public final AnchorTextView detailText12;

    public final AppCompatImageView infoIcon;

    public final AnchorTextView detailText38;

    public final MaterialButton cancelButton;

    public final FrameLayout frame1;

    public final View divider2;

    public final AnchorTextView detailText2;

    public final AnchorTextView detailText15;

    public final FrameLayout frame3;

    public final AnchorTextView detailText16;

    public final AnchorTextView detailText34;

    public final FrameLayout frame4;

    public final FrameLayout frame2;

    public final AnchorTextView detailText23;

    public final AnchorTextView detailText42;

    @Bindable
    protected CompanyInformationSummaryFragment mFragment;

    public final MaterialButton submitButton;

    public final AnchorTextView detailText4;

    public final AnchorTextView detailText35;

    public final AnchorTextView detailText45;

    public final AnchorTextView detailText32;

    public final AnchorTextView detailText29;

    public final AnchorTextView detailText25;

    public final MaterialCardView thirdCard;

    /**
     * Takes 69 views: barriers, buttons, review layout, five cards, two dividers, four frames, tag
     * layout, five icons, scroll view, review list, then detailText1 through detailText45 in
     * numeric order. Many share a type, so a shifted argument still compiles and binds the wrong
     * view.
     */
    protected CompanyInformationSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               Barrier topBarrier, Barrier bottomBarrier, MaterialButton submitButton, MaterialButton cancelButton,
                                               LinearLayout reviewLayout, MaterialCardView firstCard, MaterialCardView secondCard,
                                               MaterialCardView thirdCard, MaterialCardView fourthCard, MaterialCardView fifthCard, View divider1,
                                               View divider2, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4,
                                               FlowLayout tagLayout, ImageView icon, AppCompatImageView arrowIcon, AppCompatImageView starIcon,
                                               AppCompatImageView infoIcon, AppCompatImageView closeIcon, NestedScrollView scrollView,
                                               RecyclerView reviewList, AnchorTextView detailText1, AnchorTextView detailText2, AnchorTextView detailText3,
                                               AnchorTextView detailText4, AnchorTextView detailText5, AnchorTextView detailText6, AnchorTextView detailText7,
                                               AnchorTextView detailText8, AnchorTextView detailText9, AnchorTextView detailText10,
                                               AnchorTextView detailText11, AnchorTextView detailText12, AnchorTextView detailText13,
                                               AnchorTextView detailText14, AnchorTextView detailText15, AnchorTextView detailText16,
                                               AnchorTextView detailText17, AnchorTextView detailText18, AnchorTextView detailText19,
                                               AnchorTextView detailText20, AnchorTextView detailText21, AnchorTextView detailText22,
                                               AnchorTextView detailText23, AnchorTextView detailText24, AnchorTextView detailText25,
                                               AnchorTextView detailText26, AnchorTextView detailText27, AnchorTextView detailText28,
                                               AnchorTextView detailText29, AnchorTextView detailText30, AnchorTextView detailText31,
                                               AnchorTextView detailText32, AnchorTextView detailText33, AnchorTextView detailText34,
                                               AnchorTextView detailText35, AnchorTextView detailText36, AnchorTextView detailText37,
                                               AnchorTextView detailText38, AnchorTextView detailText39, AnchorTextView detailText40,
                                               AnchorTextView detailText41, AnchorTextView detailText42, AnchorTextView detailText43,
                                               AnchorTextView detailText44, AnchorTextView detailText45) {
        // The slot count passed up is how many observables the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.reviewLayout = reviewLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.tagLayout = tagLayout;
        this.icon = icon;
        this.arrowIcon = arrowIcon;
        this.starIcon = starIcon;
        this.infoIcon = infoIcon;
        this.closeIcon = closeIcon;
        this.scrollView = scrollView;
        this.reviewList = reviewList;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText12 = detailText12;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailText15 = detailText15;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.detailText18 = detailText18;
        this.detailText19 = detailText19;
        this.detailText20 = detailText20;
        this.detailText21 = detailText21;
        this.detailText22 = detailText22;
        this.detailText23 = detailText23;
        this.detailText24 = detailText24;
        this.detailText25 = detailText25;
        this.detailText26 = detailText26;
        this.detailText27 = detailText27;
        this.detailText28 = detailText28;
        this.detailText29 = detailText29;
        this.detailText30 = detailText30;
        this.detailText31 = detailText31;
        this.detailText32 = detailText32;
        this.detailText33 = detailText33;
        this.detailText34 = detailText34;
        this.detailText35 = detailText35;
        this.detailText36 = detailText36;
        this.detailText37 = detailText37;
        this.detailText38 = detailText38;
        this.detailText39 = detailText39;
        this.detailText40 = detailText40;
        this.detailText41 = detailText41;
        this.detailText42 = detailText42;
        this.detailText43 = detailText43;
        this.detailText44 = detailText44;
        this.detailText45 = detailText45;
    }
}
