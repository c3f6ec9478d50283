/*
 * Holds final references to the views of a company summary screen. These are cards, barriers,
 * buttons, frames, image views, a tag FlowLayout, a scroll view, a review RecyclerView and 45
 * AnchorTextView fields. It also has four @Bindable slots for a review adapter, a
 * RightSpaceDecoration, a view model and the summary fragment. The constructor takes the views
 * grouped by type after the three ViewDataBinding arguments and stores each one unchanged. No
 * setters or bind logic are declared here for the @Bindable slots.
 */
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

public abstract class CompanyInformationSummaryBinding extends ViewDataBinding {
    /**
     * This is one of five MaterialCardView fields, with thirdCard, startingSalaryCard,
     * averageSalaryCard and applicantAnalyticsCard. The constructor receives them in the order
     * applicant analytics, average salary, third, fourth, starting salary.
     */
    public final MaterialCardView fourthCard;

    /**
     * Analytics text spans twelve fields: Major and Univ entries 1 to 3, each with a Ratio
     * partner. In the constructor each Major entry comes before its ratio, while each Univ ratio
     * comes before its entry, so reordering a Univ pair there would cross the two views.
     */
    public final AnchorTextView detailAnalyticsMajor2;

    public final AnchorTextView detailAnalyticsUniv2Ratio;

    /**
     * divider1 and divider2 are typed as plain View, so only the base View API is available on
     * them.
     */
    public final View divider1;

    public final MaterialCardView startingSalaryCard;

    /**
     * In each numbered detailTextN field, N matches its place among the constructor's
     * AnchorTextView arguments. For example, detailText13 is the 13th, right after
     * detailAnalyticsUniv2 as the 12th.
     */
    public final AnchorTextView detailText13;

    public final AnchorTextView detailText14;

    /**
     * The two Barrier fields are the first two view arguments, topBarrier then bottomBarrier.
     */
    public final Barrier bottomBarrier;

    /**
     * Named text fields fill the gaps in that numbering. detailApplicantAddress is the 20th
     * AnchorTextView argument, between detailText19 and detailText21.
     */
    public final AnchorTextView detailApplicantAddress;

    /**
     * reviewLayout is the only LinearLayout argument and comes after the two buttons and before
     * the cards.
     */
    public final LinearLayout reviewLayout;

    public final AnchorTextView detailText1;

    public final AnchorTextView detailText19;

    public final AnchorTextView detailText7;

    public final AnchorTextView detailText22;

    public final MaterialCardView averageSalaryCard;

    public final AnchorTextView detailAnalyticsUniv3;

    /**
     * This is one of four AppCompatImageView fields. The constructor takes them in the order
     * average salary info, star, starting salary info, total employee info, and the plain
     * ImageView icon comes just before them.
     */
    public final AppCompatImageView starIcon;

    public final AnchorTextView detailText43;

    public final AnchorTextView detailAnalyticsMajor2Ratio;

    public final AnchorTextView detailText41;

    /**
     * tagLayout is the only FlowLayout argument and comes right before icon.
     */
    public final FlowLayout tagLayout;

    public final AnchorTextView detailAnalyticsMajor1;

    public final Barrier topBarrier;

    public final AnchorTextView detailApplicantCEO;

    public final AnchorTextView detailText36;

    public final MaterialCardView applicantAnalyticsCard;

    public final AppCompatImageView ivAverageSalaryInfoIcon;

    public final AnchorTextView detailText40;

    public final AnchorTextView detailText39;

    public final AnchorTextView detailSales;

    public final NestedScrollView scrollView;

    public final AnchorTextView detailFaqSalaryContent;

    public final AnchorTextView detailIndustryArea;

    /**
     * reviewRecyclerView is stored as passed, and no code in this class attaches mReviewAdapter or
     * anything else to it.
     */
    public final RecyclerView reviewRecyclerView;

    public final AnchorTextView detailAnalyticsUniv1;

    public final ImageView icon;

    public final AnchorTextView detailAnalyticsUniv3Ratio;

    public final AnchorTextView detailIntroductionTitle;

    public final AnchorTextView detailText37;

    public final AnchorTextView detailIntroduction;

    public final AnchorTextView detailAnalyticsUniv1Ratio;

    public final AnchorTextView detailApplicantEstablished;

    public final AnchorTextView detailText8;

    public final AppCompatImageView ivTotalEmployeeInfoIcon;

    public final AnchorTextView detailFaqRecruitContent;

    /**
     * Adapter for reviewRecyclerView. It is null until the subclass setter runs.
     */
    @Bindable
    protected CompanyFinalReviewListAdapter mReviewAdapter;

    public final AnchorTextView detailText21;

    @Bindable
    protected RightSpaceDecoration mCompanyInfo;

    @Bindable
    protected CompanyInformationSummaryViewModel mViewModel;

    public final AnchorTextView detailAnalyticsUniv2;

    public final AppCompatImageView ivStartingSalaryInfoIcon;

    public final AnchorTextView detailApplicantBusiness;

    /**
     * companyInfoApplicant and companyInfoEvaluation are the two MaterialButton fields, passed in
     * that order right after the barriers.
     */
    public final MaterialButton companyInfoEvaluation;

    public final FrameLayout frame1;

    public final View divider2;

    public final AnchorTextView detailText2;

    public final AnchorTextView detailAnalyticsMajor3;

    /**
     * The four FrameLayout arguments arrive as frame1, faqRecruitArrowLayout,
     * faqSalaryArrowLayout, frame4.
     */
    public final FrameLayout faqSalaryArrowLayout;

    public final AnchorTextView detailAnalyticsMajor3Ratio;

    /**
     * Each FAQ pair is passed content first, then title. Recruit content and title are the 31st
     * and 32nd AnchorTextView arguments, and salary content and title are the 33rd and 34th.
     */
    public final AnchorTextView detailFaqSalaryTitle;

    public final FrameLayout frame4;

    public final FrameLayout faqRecruitArrowLayout;

    public final AnchorTextView detailText23;

    public final AnchorTextView detailText42;

    /**
     * mFragment holds a CompanyInformationSummaryFragment reference, and this class declares no
     * setter for it.
     */
    @Bindable
    protected CompanyInformationSummaryFragment mFragment;

    public final MaterialButton companyInfoApplicant;

    public final AnchorTextView detailAnalyticsMajor1Ratio;

    /**
     * detailCompanyApplicant is the 35th AnchorTextView argument and is separate from the
     * companyInfoApplicant button.
     */
    public final AnchorTextView detailCompanyApplicant;

    public final AnchorTextView detailText45;

    public final AnchorTextView detailFaqRecruitTitle;

    public final AnchorTextView detailText29;

    public final AnchorTextView detailText25;

    public final MaterialCardView thirdCard;

    /**
     * Parameter order, not field order, decides which view lands in which field. The 45
     * AnchorTextView parameters come last, in the numbering that the detailTextN names follow.
     */
    protected CompanyInformationSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               Barrier topBarrier, Barrier bottomBarrier, MaterialButton companyInfoApplicant, MaterialButton companyInfoEvaluation,
                                               LinearLayout reviewLayout, MaterialCardView applicantAnalyticsCard, MaterialCardView averageSalaryCard,
                                               MaterialCardView thirdCard, MaterialCardView fourthCard, MaterialCardView startingSalaryCard, View divider1,
                                               View divider2, FrameLayout frame1, FrameLayout faqRecruitArrowLayout, FrameLayout faqSalaryArrowLayout, FrameLayout frame4,
                                               FlowLayout tagLayout, ImageView icon, AppCompatImageView ivAverageSalaryInfoIcon, AppCompatImageView starIcon,
                                               AppCompatImageView ivStartingSalaryInfoIcon, AppCompatImageView ivTotalEmployeeInfoIcon, NestedScrollView scrollView,
                                               RecyclerView reviewRecyclerView, AnchorTextView detailText1, AnchorTextView detailText2, AnchorTextView detailAnalyticsMajor1,
                                               AnchorTextView detailAnalyticsMajor1Ratio, AnchorTextView detailAnalyticsUniv1Ratio, AnchorTextView detailAnalyticsUniv1, AnchorTextView detailText7,
                                               AnchorTextView detailText8, AnchorTextView detailAnalyticsMajor2, AnchorTextView detailAnalyticsMajor2Ratio,
                                               AnchorTextView detailAnalyticsUniv2Ratio, AnchorTextView detailAnalyticsUniv2, AnchorTextView detailText13,
                                               AnchorTextView detailText14, AnchorTextView detailAnalyticsMajor3, AnchorTextView detailAnalyticsMajor3Ratio,
                                               AnchorTextView detailAnalyticsUniv3Ratio, AnchorTextView detailAnalyticsUniv3, AnchorTextView detailText19,
                                               AnchorTextView detailApplicantAddress, AnchorTextView detailText21, AnchorTextView detailText22,
                                               AnchorTextView detailText23, AnchorTextView detailApplicantCEO, AnchorTextView detailText25,
                                               AnchorTextView detailIndustryArea, AnchorTextView detailIntroduction, AnchorTextView detailIntroductionTitle,
                                               AnchorTextView detailText29, AnchorTextView detailApplicantEstablished, AnchorTextView detailFaqRecruitContent,
                                               AnchorTextView detailFaqRecruitTitle, AnchorTextView detailFaqSalaryContent, AnchorTextView detailFaqSalaryTitle,
                                               AnchorTextView detailCompanyApplicant, AnchorTextView detailText36, AnchorTextView detailText37,
                                               AnchorTextView detailApplicantBusiness, AnchorTextView detailText39, AnchorTextView detailText40,
                                               AnchorTextView detailText41, AnchorTextView detailText42, AnchorTextView detailText43,
                                               AnchorTextView detailSales, AnchorTextView detailText45) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.companyInfoApplicant = companyInfoApplicant;
        this.companyInfoEvaluation = companyInfoEvaluation;
        this.reviewLayout = reviewLayout;
        this.applicantAnalyticsCard = applicantAnalyticsCard;
        this.averageSalaryCard = averageSalaryCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.startingSalaryCard = startingSalaryCard;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.frame1 = frame1;
        this.faqRecruitArrowLayout = faqRecruitArrowLayout;
        this.faqSalaryArrowLayout = faqSalaryArrowLayout;
        this.frame4 = frame4;
        this.tagLayout = tagLayout;
        this.icon = icon;
        this.ivAverageSalaryInfoIcon = ivAverageSalaryInfoIcon;
        this.starIcon = starIcon;
        this.ivStartingSalaryInfoIcon = ivStartingSalaryInfoIcon;
        this.ivTotalEmployeeInfoIcon = ivTotalEmployeeInfoIcon;
        this.scrollView = scrollView;
        this.reviewRecyclerView = reviewRecyclerView;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailAnalyticsMajor1 = detailAnalyticsMajor1;
        this.detailAnalyticsMajor1Ratio = detailAnalyticsMajor1Ratio;
        this.detailAnalyticsUniv1Ratio = detailAnalyticsUniv1Ratio;
        this.detailAnalyticsUniv1 = detailAnalyticsUniv1;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailAnalyticsMajor2 = detailAnalyticsMajor2;
        this.detailAnalyticsMajor2Ratio = detailAnalyticsMajor2Ratio;
        this.detailAnalyticsUniv2Ratio = detailAnalyticsUniv2Ratio;
        this.detailAnalyticsUniv2 = detailAnalyticsUniv2;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailAnalyticsMajor3 = detailAnalyticsMajor3;
        this.detailAnalyticsMajor3Ratio = detailAnalyticsMajor3Ratio;
        this.detailAnalyticsUniv3Ratio = detailAnalyticsUniv3Ratio;
        this.detailAnalyticsUniv3 = detailAnalyticsUniv3;
        this.detailText19 = detailText19;
        this.detailApplicantAddress = detailApplicantAddress;
        this.detailText21 = detailText21;
        this.detailText22 = detailText22;
        this.detailText23 = detailText23;
        this.detailApplicantCEO = detailApplicantCEO;
        this.detailText25 = detailText25;
        this.detailIndustryArea = detailIndustryArea;
        this.detailIntroduction = detailIntroduction;
        this.detailIntroductionTitle = detailIntroductionTitle;
        this.detailText29 = detailText29;
        this.detailApplicantEstablished = detailApplicantEstablished;
        this.detailFaqRecruitContent = detailFaqRecruitContent;
        this.detailFaqRecruitTitle = detailFaqRecruitTitle;
        this.detailFaqSalaryContent = detailFaqSalaryContent;
        this.detailFaqSalaryTitle = detailFaqSalaryTitle;
        this.detailCompanyApplicant = detailCompanyApplicant;
        this.detailText36 = detailText36;
        this.detailText37 = detailText37;
        this.detailApplicantBusiness = detailApplicantBusiness;
        this.detailText39 = detailText39;
        this.detailText40 = detailText40;
        this.detailText41 = detailText41;
        this.detailText42 = detailText42;
        this.detailText43 = detailText43;
        // detailSales is the 44th AnchorTextView argument, so detailText45 is the final
        // constructor argument.
        this.detailSales = detailSales;
        this.detailText45 = detailText45;
    }
}
