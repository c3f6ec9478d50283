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

/**
 * Abstract view holder for the recruit detail screen; a concrete subclass looks up the views and
 * passes them to the constructor. Each view field is final and assigned once, so it stays the same
 * view for the binding's whole life.
 */
public abstract class RecruitDetailBinding extends ViewDataBinding {

  @Bindable
  protected RecruitViewModel mViewModel;

  @Bindable
  protected RecruitActivity mActivity;

  @Bindable
  protected RecommendedCompanyInsightsListAdapter mAdapter;

  public final AppBarLayout answerLayout;

  public final FrameLayout containerLayout;

  public final MaterialButton favorite;

  public final MaterialButton keypoint;

  public final LinearLayout keypointText;

  public final LinearLayout labelText;

  public final ConstraintLayout llayoutKeypoint;

  public final LinearLayout ratingText;

  public final LinearLayout recentText;

  public final MaterialCardView mCard;

  public final View devider1;

  public final View devider2;

  public final View devider3;

  public final FlowLayout FlowKeypoint;

  public final LinearLayout iconText;

  public final View keypointBottomDevider;

  public final FloatingActionButton fabCompanyAction;

  public final AppCompatImageView iconSearchTextDialog;

  public final AppCompatImageView iconShare;

  public final AppCompatImageView icon2SearchText;

  public final ViewPager2 mPager;

  public final TabLayout tabViewpager;

  public final Toolbar toolbar;

  public final AnchorTextView AnchorTextView0;

  public final AnchorTextView AnchorTextView1;

  public final AnchorTextView AnchorTextView2;

  public final AnchorTextView AnchorTextView3;

  public final AnchorTextView cnt1;

  public final AnchorTextView cnt2;

  public final AnchorTextView cnt3;

  public final AnchorTextView keypointVal1;

  public final AnchorTextView titleKeypoint;

  /**
   * Argument order must match the order the subclass passes the looked-up views. A swapped pair of
   * the same type, such as two LinearLayouts or two AnchorTextViews, compiles but wires the wrong
   * view to the field.
   */
  protected RecruitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout answerLayout,
      FrameLayout containerLayout, MaterialButton favorite, MaterialButton keypoint,
      LinearLayout keypointText, LinearLayout labelText, ConstraintLayout llayoutKeypoint,
      LinearLayout ratingText, LinearLayout recentText, MaterialCardView mCard, View devider1,
      View devider2, View devider3, FlowLayout FlowKeypoint, LinearLayout iconText,
      View keypointBottomDevider, FloatingActionButton fabCompanyAction,
      AppCompatImageView iconSearchTextDialog, AppCompatImageView iconShare,
      AppCompatImageView icon2SearchText, ViewPager2 mPager, TabLayout tabViewpager,
      Toolbar toolbar, AnchorTextView AnchorTextView0, AnchorTextView AnchorTextView1,
      AnchorTextView AnchorTextView2, AnchorTextView AnchorTextView3, AnchorTextView cnt1,
      AnchorTextView cnt2, AnchorTextView cnt3, AnchorTextView keypointVal1,
      AnchorTextView titleKeypoint) {
    // _localFieldCount tells ViewDataBinding how many observable slots to track. It must equal the
    // number of slots the subclass uses with updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLayout = answerLayout;
    this.containerLayout = containerLayout;
    this.favorite = favorite;
    this.keypoint = keypoint;
    this.keypointText = keypointText;
    this.labelText = labelText;
    this.llayoutKeypoint = llayoutKeypoint;
    this.ratingText = ratingText;
    this.recentText = recentText;
    this.mCard = mCard;
    this.devider1 = devider1;
    this.devider2 = devider2;
    this.devider3 = devider3;
    this.FlowKeypoint = FlowKeypoint;
    this.iconText = iconText;
    this.keypointBottomDevider = keypointBottomDevider;
    this.fabCompanyAction = fabCompanyAction;
    this.iconSearchTextDialog = iconSearchTextDialog;
    this.iconShare = iconShare;
    this.icon2SearchText = icon2SearchText;
    this.mPager = mPager;
    this.tabViewpager = tabViewpager;
    this.toolbar = toolbar;
    this.AnchorTextView0 = AnchorTextView0;
    this.AnchorTextView1 = AnchorTextView1;
    this.AnchorTextView2 = AnchorTextView2;
    this.AnchorTextView3 = AnchorTextView3;
    this.cnt1 = cnt1;
    this.cnt2 = cnt2;
    this.cnt3 = cnt3;
    this.keypointVal1 = keypointVal1;
    this.titleKeypoint = titleKeypoint;
  }
}
