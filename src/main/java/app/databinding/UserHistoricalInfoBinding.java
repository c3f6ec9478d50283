/*
 * Abstract base that holds five row containers, a divider and four labels, each received once
 * through the constructor and kept in a final field. It also declares the fragment and view model
 * variables, which an implementation fills from setVariable. Implementations pass the views in the
 * constructor's parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.userinfomodification.UserHistoricalInfoFragment;
import com.caldetix.jasoseol.features.userinfomodification.UserHistoricalInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Binding of the profile-history page (layout user_historical_info), written from its
 * implementation UserHistoricalInfoBinding2: the rows it hands over, in that order, the four labels
 * it finds by id, and the fragment and view model it binds.
 */
public abstract class UserHistoricalInfoBinding extends ViewDataBinding {
  /**
   * Final fields are assigned once in the constructor and never swapped afterwards.
   */
  public final ConstraintLayout birthLayout;
  public final ConstraintLayout startYearLayout;
  public final ConstraintLayout finalGraduationLayout;
  public final ConstraintLayout graduateYearLayout;
  public final ConstraintLayout genderLayout;
  public final View majorDivider;
  public final AnchorTextView labelFirst;
  public final AnchorTextView labelSecond;
  public final AnchorTextView labelThird;
  public final AnchorTextView labelFourth;

  /**
   * The fragment and view model stay null until an implementation stores them when the matching
   * variable is set.
   */
  @Bindable
  protected UserHistoricalInfoFragment mFragment;

  @Bindable
  protected UserHistoricalInfoViewModel mViewModel;

  /**
   * Every view is assigned by position. Swapping two arguments of the same type compiles but
   * attaches the wrong view to a field.
   */
  protected UserHistoricalInfoBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout birthLayout, ConstraintLayout startYearLayout, ConstraintLayout finalGraduationLayout,
      ConstraintLayout graduateYearLayout, ConstraintLayout genderLayout, View majorDivider,
      AnchorTextView labelFirst, AnchorTextView labelSecond, AnchorTextView labelThird, AnchorTextView labelFourth) {
    // localFieldCount sizes the slots the base class keeps for observed objects.
    super(bindingComponent, root, localFieldCount);
    this.birthLayout = birthLayout;
    this.startYearLayout = startYearLayout;
    this.finalGraduationLayout = finalGraduationLayout;
    this.graduateYearLayout = graduateYearLayout;
    this.genderLayout = genderLayout;
    this.majorDivider = majorDivider;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
  }
}
