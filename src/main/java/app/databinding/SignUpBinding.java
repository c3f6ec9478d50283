/*
 * Holds a sign-up screen's toolbar, divider, progress bar and frame container together with a
 * bindable SignUpViewModel. The constructor passes the component, root and local field count to
 * ViewDataBinding and stores each view. No setter is declared here, so binding the view model is
 * left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;

public abstract class SignUpBinding extends ViewDataBinding {
	
	@Bindable
    protected SignUpViewModel mViewModel;
	public final FrameLayout frameLayout;

    public final View dividerView;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    /**
     * Views are matched by position; each parameter has a distinct type except the divider, typed
     * as plain View, which any of the others would also satisfy.
     */
    protected SignUpBinding(final Object bindingComponent, final View root, final int localFieldCount,
												final FrameLayout frameLayout,
												final View dividerView,
												final ProgressBar progressBar,
												final Toolbar toolbar
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.frameLayout = frameLayout;
			this.dividerView = dividerView;
			this.progressBar = progressBar;
			this.toolbar = toolbar;
		}


}
