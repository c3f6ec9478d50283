/*
 * Abstract data binding for one resume row: a background view, a thumbnail icon, a root
 * ConstraintLayout, and title, date and count texts. It carries two bindable variables, the row's
 * ResumeItemViewModel and the Resume it shows, so the row can be bound from both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.Resume;
import com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ResumeListItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatImageView thumbIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView dateText;

  @NonNull
  public final AnchorTextView countText;

  @Bindable
  protected ResumeItemViewModel mViewModel;

  @Bindable
  protected Resume mResume;

  /**
   * Sets up ViewDataBinding with the component, root and observed-slot count, then stores the six
   * views in parameter order.
   */
  protected ResumeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, AppCompatImageView thumbIcon, ConstraintLayout rootLayout,
      AnchorTextView titleText, AnchorTextView dateText, AnchorTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.thumbIcon = thumbIcon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.countText = countText;
  }
}
