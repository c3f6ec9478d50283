/*
 * Abstract binding with no view references and one bindable variable: a PickButtonClickHandler
 * kept in a field named viewModel, for subclasses to bind against.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.inquiry.PickButtonClickHandler;

public abstract class InquiryBinding extends ViewDataBinding {

    @Bindable
    protected PickButtonClickHandler viewModel;

    protected InquiryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
