/*
 * Abstract binding base for a dialog with primary and secondary buttons, an icon and three texts.
 * Its variables carry a title, a subtitle and one no-argument Kotlin callback for each button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class DialogTextButtonsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AnchorTextView titleText;
    @NonNull
    public final AnchorTextView messageText;
    @NonNull
    public final AnchorTextView actionText;

    // variables
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    /**
     * Function0<Unit> is Kotlin's () -> Unit function type as seen from Java. Like the other
     * variables, each callback is null until assigned.
     */
    @Bindable
    protected kotlin.jvm.functions.Function0<kotlin.Unit> onPrimaryClick;
    @Bindable
    protected kotlin.jvm.functions.Function0<kotlin.Unit> onSecondaryClick;

    // constructor
    protected DialogTextButtonsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatImageView icon, AnchorTextView titleText, AnchorTextView messageText, AnchorTextView actionText) {
        // Same-typed parameters, the two buttons and then the three texts, are matched by position
        // only, so their order must follow the subclass's call.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }
}
