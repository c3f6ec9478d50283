/*
 * Abstract binding base for a creation dialog. It holds the submit button, the content layout, a
 * dim view and a title text, and keeps the owning dialog fragment in a bindable slot for a
 * subclass to use in its bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.airesumecreate.airesumecreationdialog.VeltaRoCreationDialogFragment;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class VeltaRoDialogBinding extends ViewDataBinding {

    @Bindable
    protected VeltaRoCreationDialogFragment fragment;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dimView;

    @NonNull
    public final AnchorTextView titleText;

    /**
     * Stores the four views in the order received; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected VeltaRoDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull MaterialButton submitButton, @NonNull ConstraintLayout contentLayout, @NonNull View dimView, @NonNull AnchorTextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.dimView = dimView;
        this.titleText = titleText;
    }
}
