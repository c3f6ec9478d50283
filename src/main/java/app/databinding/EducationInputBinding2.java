/*
 * Binds a layout with three views, an anchor view, a university EditText and a TextInputLayout, to
 * four bindable variables: the dialog activity, its view model, a query string and a list adapter.
 * Only the views are set through the constructor; the variables start null until a subclass's
 * setters fill them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.educationinput.EducationInputDialogActivity;
import com.caldetix.jasoseol.features.educationinput.EducationInputViewModel;
import com.caldetix.jasoseol.features.educationinput.adapter.SearchUniversityAndMajorListAdapter;

public abstract class EducationInputBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * The activity itself is a bound variable, so layout expressions can call into it directly.
     */
    @Bindable
    protected EducationInputDialogActivity mDialogActivity;
    @Bindable
    protected EducationInputViewModel mEducationInputViewModel;
    @NonNull
    public final View anchorView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    /**
     * A plain String, not an observable, so the data binding library only picks up a new value
     * through its setter.
     */
    @Bindable
    protected String mQueryText;
    @NonNull
    public final android.widget.EditText universityEditText;
    @Bindable
    protected SearchUniversityAndMajorListAdapter mUniversityListAdapter;

    /**
     * The parameter order (anchor, edit text, layout) differs from the field declaration order.
     * Swapping the first two arguments would not compile, because a plain View cannot go into an
     * EditText parameter.
     */
    protected EducationInputBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View anchorView
        , android.widget.EditText universityEditText
        , com.google.android.material.textfield.TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorView = anchorView;
        this.universityEditText = universityEditText;
        this.inputLayout = inputLayout;
    }
}
