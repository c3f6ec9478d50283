/*
 * Abstract binding base for the mobile validation screen. It exposes the next button, the content
 * container, the divider and the scroll view, with a single bindable view model slot that a
 * subclass binds onto them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.signup.validatemobile.ValidateMobileViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ValidateMobileBinding7 extends ViewDataBinding {

    @Bindable
    protected ValidateMobileViewModel viewModel;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Only stores the four views in the order received; no binding happens here.
     */
    protected ValidateMobileBinding7(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull MaterialButton nextButton, @NonNull LinearLayout container, @NonNull View divider, @NonNull NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);

        this.nextButton = nextButton;
        this.container = container;
        this.divider = divider;
        this.scrollView = scrollView;
    }
}
