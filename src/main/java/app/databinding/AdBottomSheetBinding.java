/*
 * Abstract binding base that holds final references to two buttons, a carousel, a separator view
 * and a title text. It also has bindable view model and fragment variables that a concrete
 * subclass fills in when the layout is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment;
import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class AdBottomSheetBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final CarouselView carousel;
    @NonNull
    public final View separatorView;
    @NonNull
    public final AnchorTextView titleText;

    // variables
    @Bindable
    protected AdBottomSheetViewModel viewModel;
    @Bindable
    protected AdBottomSheetDialogFragment fragment;

    // constructor
    protected AdBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, CarouselView carousel, View separatorView, AnchorTextView titleText) {
        // Views are captured once here and never reassigned. The base constructor receives
        // localFieldCount, the number of observable slots the concrete subclass registers. The two
        // MaterialButton parameters are matched by position only, so swapping them compiles but
        // binds the wrong button.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.carousel = carousel;
        this.separatorView = separatorView;
        this.titleText = titleText;
    }
}
