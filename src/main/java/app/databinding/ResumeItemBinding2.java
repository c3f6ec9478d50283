/*
 * Exposes an icon, a constraint container and three text views of a resume list item as final
 * fields. Two bindable variables sit side by side: mViewModel, a ResumeItemViewModel, and mResume,
 * a Resume model. Setting them and binding them to the views is left to subclasses. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding,
 * and then stores the five views in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.Resume;
import com.caldetix.jasoseol.features.searchresume.ResumeItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ResumeItemBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AnchorTextView nameText;

  @NonNull
  public final AnchorTextView careerText;

  @NonNull
  public final AnchorTextView dateText;

  @Bindable
  protected ResumeItemViewModel mViewModel;

  @Bindable
  protected Resume mResume;

  protected ResumeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ConstraintLayout container, AnchorTextView nameText,
      AnchorTextView careerText, AnchorTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.nameText = nameText;
    this.careerText = careerText;
    this.dateText = dateText;
  }
}
