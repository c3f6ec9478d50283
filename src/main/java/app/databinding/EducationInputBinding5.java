/*
 * Holds no view references, only two bindable variables: the dialog activity and its view model.
 * Its constructor forwards the root view and local field count to ViewDataBinding and does nothing
 * else.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.educationinput.EducationInputDialogActivity;
import com.caldetix.jasoseol.features.educationinput.EducationInputViewModel;

public abstract class EducationInputBinding5 extends androidx.databinding.ViewDataBinding {
  // variables
  @Bindable
  protected EducationInputDialogActivity mInputActivity;
  @Bindable
  protected EducationInputViewModel mInputViewModel;

  protected EducationInputBinding5(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount) {
    super(bindingComponent, root_, localFieldCount);
  }
}
