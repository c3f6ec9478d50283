/*
 * Holds the three views of one list item, a root layout, an icon and a title, together with two
 * bindable variables: a DutyNode and a SecondDutyItemViewModel. The constructor only stores the
 * views and passes the rest to ViewDataBinding.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.core.model.model.filter.DutyNode;
import com.caldetix.jasoseol.features.signup.userInterestduty.SecondDutyItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class DutyNodeItemBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final AnchorTextView titleText;
  // variables
  @Bindable
  protected DutyNode dutyNode;
  @Bindable
  protected SecondDutyItemViewModel dutyViewModel;

  /**
   * The parameter order is root layout, icon, title, which differs from the order the fields are
   * declared in.
   */
  protected DutyNodeItemBinding(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , androidx.appcompat.widget.AppCompatImageView iconImage
      , AnchorTextView titleText) {
    super(bindingComponent, root_, localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
