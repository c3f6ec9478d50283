/*
 * Exposes a schedule detail screen's two ConstraintLayout sections and four text views for title,
 * date, place and memo. Its bindable state is a ScheduleMode and a ScheduleDetailViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.constant.ScheduleMode;
import com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ScheduleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView dateText;

  @NonNull
  public final AnchorTextView placeText;

  @NonNull
  public final AnchorTextView memoText;

  @Bindable
  protected ScheduleMode scheduleMode;

  @Bindable
  protected ScheduleDetailViewModel viewModel;

  /**
   * The two layouts share a type and the four text views share another, so only argument order
   * separates topLayout from bottomLayout and titleText, dateText, placeText and memoText from
   * each other.
   */
  protected ScheduleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, AnchorTextView titleText,
      AnchorTextView dateText, AnchorTextView placeText, AnchorTextView memoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.placeText = placeText;
    this.memoText = memoText;
  }
}
