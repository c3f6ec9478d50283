/*
 * Declares an abstract binding that holds public final handles to every view of its layout, plus
 * three bindable variables: a view model, an activity and a list adapter. The constructor only
 * stores the views it receives and passes the observation-slot count up to ViewDataBinding.
 * setVariable, executeBindings and the other abstract ViewDataBinding methods are left for a
 * subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity;
import com.caldetix.jasoseol.features.recruitdetail.RecruitViewModel;
import com.caldetix.jasoseol.features.recruitdetail.adapter.RecommendedCompanyInsightsListAdapter;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class RecruitDetailBinding extends ViewDataBinding {

  @Bindable
  protected RecruitViewModel viewModel;

  /**
   * Like viewModel, this is null until something outside this class assigns it, since no member
   * here writes it.
   */
  @Bindable
  protected RecruitActivity activity;

  @Bindable
  protected RecommendedCompanyInsightsListAdapter adapter;

  /**
   * The views are public and final: callers use them directly, and each one is fixed once by the
   * constructor.
   */
  public final AppBarLayout appBar;

  public final FrameLayout frameContainer;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final LinearLayout resumeCountLayout;

  public final LinearLayout bodyLayout;

  public final ConstraintLayout contentLayout;

  public final LinearLayout achievementRateLayout;

  public final LinearLayout resumeResultLayout;

  public final MaterialCardView contentCard;

  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  public final FlowLayout flowTags;

  public final LinearLayout resumeLayout;

  public final View divider;

  public final FloatingActionButton floatingButton;

  public final AppCompatImageView imageOne;

  public final AppCompatImageView resumeReportIcon;

  public final AppCompatImageView imageThree;

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final AnchorTextView applicantGroup;

  public final AnchorTextView textLabel2;

  public final AnchorTextView remainTimeGroup;

  public final AnchorTextView textLabel4;

  public final AnchorTextView textLabel5;

  public final AnchorTextView textLabel6;

  public final AnchorTextView textLabel7;

  public final AnchorTextView textLabel8;

  /**
   * Declared as an AnchorTextView despite the Layout in its name, so the constructor must be given
   * a text view here.
   */
  public final AnchorTextView remainTimeGroupLayout;

  /**
   * Each view argument maps to the field of the same name, and the caller must keep this order.
   * Several neighbours share a type, such as three View dividers in a row and five text labels in
   * a row, so a swap would still compile.
   */
  protected RecruitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
      FrameLayout frameContainer, MaterialButton primaryButton, MaterialButton secondaryButton,
      LinearLayout resumeCountLayout, LinearLayout bodyLayout, ConstraintLayout contentLayout,
      LinearLayout achievementRateLayout, LinearLayout resumeResultLayout, MaterialCardView contentCard, View dividerTop,
      View dividerMiddle, View dividerBottom, FlowLayout flowTags, LinearLayout resumeLayout,
      View divider, FloatingActionButton floatingButton,
      AppCompatImageView imageOne, AppCompatImageView resumeReportIcon,
      AppCompatImageView imageThree, ViewPager2 pager, TabLayout tabs,
      Toolbar toolbar, AnchorTextView applicantGroup, AnchorTextView textLabel2,
      AnchorTextView remainTimeGroup, AnchorTextView textLabel4, AnchorTextView textLabel5,
      AnchorTextView textLabel6, AnchorTextView textLabel7, AnchorTextView textLabel8,
      AnchorTextView remainTimeGroupLayout) {
    // _localFieldCount sizes ViewDataBinding's table of observed objects, which the
    // updateRegistration slot numbers index into.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are assigned after super returns, so they are still null while the ViewDataBinding
    // constructor runs.
    this.appBar = appBar;
    this.frameContainer = frameContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.resumeCountLayout = resumeCountLayout;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.achievementRateLayout = achievementRateLayout;
    this.resumeResultLayout = resumeResultLayout;
    this.contentCard = contentCard;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.flowTags = flowTags;
    this.resumeLayout = resumeLayout;
    this.divider = divider;
    this.floatingButton = floatingButton;
    this.imageOne = imageOne;
    this.resumeReportIcon = resumeReportIcon;
    this.imageThree = imageThree;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.applicantGroup = applicantGroup;
    this.textLabel2 = textLabel2;
    this.remainTimeGroup = remainTimeGroup;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.remainTimeGroupLayout = remainTimeGroupLayout;
  }
}
