/*
 * Abstract binding exposing one AnchorTextView and one bindable CompanyFinalReviewItemViewModel.
 * The view model is stored in a field named banner, which a subclass can read when it fills the
 * text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.review.item.CompanyFinalReviewItemViewModel;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final AnchorTextView textView;

    @Bindable
    protected CompanyFinalReviewItemViewModel banner;

    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnchorTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
