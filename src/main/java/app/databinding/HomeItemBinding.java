/*
 * Abstract binding for a card with a logo, an arrow image and a name text, tied to a
 * CompanyCardViewModel; the constructor stores only the three views, and the view model stays null
 * until a concrete binding assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCardViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class HomeItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AnchorTextView nameText;

    @Bindable
    protected CompanyCardViewModel viewModel;

    /**
     * _localFieldCount is how many observable objects the concrete binding may register.
     */
    protected HomeItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppCompatImageView logoImage,
            @NonNull AppCompatImageView arrowImage, @NonNull AnchorTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
    }
}
