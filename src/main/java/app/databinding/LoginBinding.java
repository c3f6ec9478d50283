/*
 * Declares the view references and bindable variables for a login screen binding, with no binding
 * logic of its own. A subclass passes each view into the constructor, which stores it in a public
 * final field. The two protected fields hold an activity and a view model for subclass setters to
 * fill, while observation and rebinding come from ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.login.LoginActivity;
import com.caldetix.jasoseol.features.login.LoginViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so instances come only from a subclass that supplies the views from its own bindings
 * array.
 */
public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView backgroundImage;
    @NonNull
    public final com.google.android.material.card.MaterialCardView footerCard;
    @NonNull
    public final android.widget.LinearLayout formLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;
    @NonNull
    public final com.google.android.material.button.MaterialButton loginButton;
    @NonNull
    public final com.google.android.material.card.MaterialCardView loginCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView passwordCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView showPasswordIcon;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView profileImage;
    @NonNull
    public final com.google.android.material.card.MaterialCardView registerCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView socialCard;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    @NonNull
    public final EditText passwordInput;
    /**
     * Marked bindable but never assigned here, so both fields stay null until a subclass sets
     * them.
     */
    @Bindable
    protected LoginActivity mActivity;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Views are matched by position, so a subclass must pass them in this parameter order. That
     * order differs from the field declaration order: profileImage comes second and the two icons
     * come near the end.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView backgroundImage, com.google.android.material.imageview.ShapeableImageView profileImage, com.google.android.material.card.MaterialCardView footerCard, com.google.android.material.button.MaterialButton loginButton, com.google.android.material.card.MaterialCardView loginCard, android.widget.LinearLayout formLayout, com.google.android.material.card.MaterialCardView passwordCard, com.google.android.material.card.MaterialCardView registerCard, com.google.android.material.card.MaterialCardView socialCard, androidx.constraintlayout.widget.ConstraintLayout rootLayout, EditText emailInput, EditText passwordInput, androidx.appcompat.widget.AppCompatImageView clearIcon, androidx.appcompat.widget.AppCompatImageView showPasswordIcon, com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText
    ) {
        // _localFieldCount tells ViewDataBinding how many observable registration slots to
        // allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.footerCard = footerCard;
        this.formLayout = formLayout;
        this.clearIcon = clearIcon;
        this.loginButton = loginButton;
        this.loginCard = loginCard;
        this.passwordCard = passwordCard;
        this.showPasswordIcon = showPasswordIcon;
        this.profileImage = profileImage;
        this.registerCard = registerCard;
        this.rootLayout = rootLayout;
        this.socialCard = socialCard;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.passwordInput = passwordInput;
    }
}
