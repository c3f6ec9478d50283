/*
 * Holds a confirm button, a form layout and a footer view for a layout that exposes both a
 * ValidateMobileActivity and a ValidateMobileViewModel as separate bindable values; a concrete
 * subclass applies them to the views.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.validatemobile.ValidateMobileActivity;
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileViewModel;
import com.google.android.material.button.MaterialButton;

@SuppressLint("RestrictedApi")
public abstract class ValidateMobileBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected ValidateMobileActivity activity;
    @Bindable protected ValidateMobileViewModel viewModel;

    // constructor
    protected ValidateMobileBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialButton confirmButton,
            LinearLayout formLayout,
            View footerView
    ) {
        // localFieldCount is the number of observable slots a concrete subclass can register; the
        // three views are stored once the super call returns.
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        // constructor binding
        this.confirmButton = confirmButton;
        this.formLayout = formLayout;
        this.footerView = footerView;
    }

    // views
    public final MaterialButton confirmButton;
    public final LinearLayout formLayout;
    public final View footerView;

}
