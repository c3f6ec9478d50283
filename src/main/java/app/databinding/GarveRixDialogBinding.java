/*
 * Abstract binding base for a dialog layout: it exposes confirm and cancel buttons, two
 * RecyclerViews, a card, a title, a divider and a Space, and carries a dialog view model, the
 * dialog itself and a field-list adapter as bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.recruitdetail.qnadialog.GarveRixDialog;
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.GarveRixDialogViewModel;
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.recruitfield.RecruitFieldListAdapter;

/**
 * Exposes the dialog's buttons, lists and card. viewModel, garveRixDialog and fieldAdapter are
 * separate bindable variables, each null until assigned, so bindings using one cannot count on the
 * others being present.
 */
public abstract class GarveRixDialogBinding extends androidx.databinding.ViewDataBinding {
    /**
     * confirmButton and cancelButton are plain view references; no click handling is wired in this
     * class.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final View divider;
    /**
     * spacer is a layout-only Space view from the legacy support package and draws nothing.
     */
    @NonNull
    public final androidx.legacy.widget.Space spacer;
    /**
     * fieldList and questionList are separate RecyclerViews; only fieldAdapter is offered as a
     * bindable adapter, and nothing in this class supplies one for questionList.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fieldList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView questionList;
    @NonNull
    public final com.google.android.material.card.MaterialCardView dialogCard;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    @Nullable
    @Bindable
    protected GarveRixDialogViewModel viewModel;
    @Nullable
    @Bindable
    protected GarveRixDialog garveRixDialog;
    @Nullable
    @Bindable
    protected RecruitFieldListAdapter fieldAdapter;

    /**
     * The constructor only stores the eight views; the three bindable variables start null.
     */
    protected GarveRixDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton confirmButton
        , com.google.android.material.button.MaterialButton cancelButton
        , View divider
        , androidx.legacy.widget.Space spacer
        , androidx.recyclerview.widget.RecyclerView fieldList
        , androidx.recyclerview.widget.RecyclerView questionList
        , com.google.android.material.card.MaterialCardView dialogCard
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.divider = divider;
        this.spacer = spacer;
        this.fieldList = fieldList;
        this.questionList = questionList;
        this.dialogCard = dialogCard;
        this.titleText = titleText;
    }
}
