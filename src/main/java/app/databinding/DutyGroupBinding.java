/*
 * Abstract binding base for a single name text whose variables hold one DutyGroup item and a
 * DutyGroupChipViewModel used as its callback target.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.DutyGroupChipViewModel;

import com.caldetix.jasoseol.core.model.model.filter.DutyGroup;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class DutyGroupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AnchorTextView nameText;

    // variables
    @Bindable
    protected DutyGroup mDutyGroup;
    @Bindable
    protected DutyGroupChipViewModel mCallback;

    // constructor
    protected DutyGroupBinding(Object bindingComponent, View root, int localFieldCount, AnchorTextView nameText) {
        // nameText is the only view reference; the root and observable slot count go straight to
        // the base class.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }
}
