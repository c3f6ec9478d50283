/*
 * Abstract binding base for a single chip label: it holds one AnchorTextView set in the
 * constructor and a nullable bindable ChipFilterValue, which stays null until a value is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue;

public abstract class ChipFilterItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView label;
    @Nullable
    @Bindable
    protected ChipFilterValue chipFilterValue;

    protected ChipFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
