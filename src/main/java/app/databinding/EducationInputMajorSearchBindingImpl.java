package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout/education_input_search_major, the major search step: the university search's
 * binding, shown while the view model's searchMajorVisibility is true.
 */
public class EducationInputMajorSearchBindingImpl extends EducationInputSearchBindingImpl {

    public EducationInputMajorSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, true);
    }
}
