/*
 * Holds the views and the bindable item view model for one editable entry with a title input and a
 * content input. ViewDataBinding receives the root view and local field count, and this class
 * keeps only the four view references it is given.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.viewmodel.AIExperienceHistoryItemViewModel;

public abstract class AIExperienceHistoryItemBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final AppCompatEditText contentInput;
  @NonNull
  public final AppCompatEditText titleInput;
  @NonNull
  public final android.widget.FrameLayout contentFrame;
  @NonNull
  public final android.widget.LinearLayout footerLayout;
  // variables
  @Bindable
  protected AIExperienceHistoryItemViewModel mInfoViewModel;

  /**
   * Each view argument is stored unchanged in its final field, so a caller must pass them in this
   * order: content input, title input, frame, footer.
   */
  protected AIExperienceHistoryItemBinding(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
      , androidx.appcompat.widget.AppCompatEditText contentInput
      , androidx.appcompat.widget.AppCompatEditText titleInput
      , FrameLayout contentFrame, LinearLayout footerLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.contentInput = contentInput;
    this.titleInput = titleInput;
    this.contentFrame = contentFrame;
    this.footerLayout = footerLayout;
  }
}
