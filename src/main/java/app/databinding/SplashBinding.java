/*
 * Holds a constraint barrier, a spacer and a logo image view for a layout bound to a
 * SplashViewModel. The bindable field here is named mViewModel rather than viewModel as in the
 * other bases, so a subclass refers to it under that name.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.caldetix.jasoseol.features.splash.SplashViewModel;

@SuppressLint("RestrictedApi")
public abstract class SplashBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected SplashViewModel mViewModel;

    // constructor
    protected SplashBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Barrier barrier,
            Space spacer,
            AppCompatImageView logoImage
    ){
        // localFieldCount sets how many observable slots ViewDataBinding allocates for a subclass.
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        // constructor binding
        this.barrier = barrier;
        this.spacer = spacer;
        this.logoImage = logoImage;
    }

    // views
    public final Barrier barrier;
    public final Space spacer;
    public final AppCompatImageView logoImage;

}
