/*
 * Abstract binding base for one duty row. It exposes the row layout, the icon and two text views,
 * and holds two bindable inputs, the duty node and its group item view model, for a subclass to
 * map onto those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.DutyGroupItem;
import com.caldetix.jasoseol.core.model.model.filter.DutyNode;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class DutyNodeBinding extends ViewDataBinding {

    @Bindable
    protected DutyNode dutyNode;

    @Bindable
    protected DutyGroupItem viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AnchorTextView titleText;

    @NonNull
    public final AnchorTextView valueText;

    /**
     * The views arrive already found by the subclass and are stored once; nothing here reads the
     * bindable fields.
     */
    protected DutyNodeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconView, @NonNull AnchorTextView titleText, @NonNull AnchorTextView valueText) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
