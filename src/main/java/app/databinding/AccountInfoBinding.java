/*
 * Declares the abstract binding for an account information screen: it holds final references to an
 * image view, a toolbar and two anchor text views, plus a bindable view-model field for generated
 * subclasses to fill. The constructor only forwards the binding component, root and observed-field
 * count to ViewDataBinding, then stores the four views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class AccountInfoBinding extends ViewDataBinding {

    @Bindable
    protected AccountInfoViewModel viewModel;

    public final AppCompatImageView imageView;
    public final Toolbar toolbar;
    public final AnchorTextView titleText;
    public final AnchorTextView descriptionText;

    protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView imageView,
                                 Toolbar toolbar,
                                 AnchorTextView titleText,
                                 AnchorTextView descriptionText) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // later updateRegistration calls.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
