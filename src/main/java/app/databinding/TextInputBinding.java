/*
 * Declares the binding base for a layout with one EditText, exposed as inputField, and a bindable
 * input view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.CompanyInputViewModel;

/**
 * Base class for the generated data binding for a layout.
 */
public abstract class TextInputBinding extends ViewDataBinding {
    public final EditText inputField;

    /**
     * The parameter named container is the EditText that is stored as inputField.
     */
    protected TextInputBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final EditText container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = container;
    }

    @Bindable
    protected CompanyInputViewModel ViewModel;
}
