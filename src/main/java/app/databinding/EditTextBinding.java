/*
 * Exposes one AppCompatEditText and a bindable variable typed as QuestionItemViewModel. A subclass
 * passes the edit text through the protected constructor after the three ViewDataBinding
 * arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.qna.viewmodel.QuestionItemViewModel;

public abstract class EditTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    /**
     * Despite its name, this variable holds a QuestionItemViewModel.
     */
    @Bindable
    protected QuestionItemViewModel mTextInputState;

    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}
