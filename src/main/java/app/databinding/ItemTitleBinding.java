/*
 * Holds one AnchorTextView together with two bindable values, a String and a
 * CompanyInputViewModel, which a concrete binding subclass uses to fill the text view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.CompanyInputViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

@SuppressWarnings("unchecked")
public abstract class ItemTitleBinding extends ViewDataBinding {

    public final AnchorTextView textView;

    /**
     * Both bindable fields start as null until the subclass setters assign them.
     */
    @Bindable
    protected String text;
    @Bindable
    protected CompanyInputViewModel jobInfo;

    protected ItemTitleBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AnchorTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
