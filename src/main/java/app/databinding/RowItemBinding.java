/*
 * Abstract binding base for a row made of a root layout and label, value and hint texts, plus a
 * bindable ScheduleListItemViewModel item. The constructor passes the binding component, root and
 * slot count up before storing the four views unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.schedule.ScheduleListItemViewModel;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class RowItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final AnchorTextView labelText;
    public final AnchorTextView valueText;
    public final AnchorTextView hintText;

    @Bindable
    protected ScheduleListItemViewModel item;

    protected RowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
            AnchorTextView labelText, AnchorTextView valueText, AnchorTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }
}
