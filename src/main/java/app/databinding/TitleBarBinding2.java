/*
 * Abstract binding for a title bar with one text view, driven by a CompanyGroupItemViewModel that
 * the concrete binding assigns; the constructor only stores the text view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import app.main.viewmodels.CompanyGroupItemViewModel;

public abstract class TitleBarBinding2 extends ViewDataBinding {

    @NonNull
    public final AnchorTextView titleText;

    @Bindable
    protected CompanyGroupItemViewModel viewModel;

    protected TitleBarBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AnchorTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
