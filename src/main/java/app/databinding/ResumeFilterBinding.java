/*
 * Abstract data-binding base for a single label view. It holds a bindable category and a Kotlin
 * callback that takes that category, both for a subclass to bind, and passes the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ResumeFilterBinding extends ViewDataBinding {
    @Bindable
    protected ResumeFilterCategory mCategory;
    @Bindable
    protected kotlin.jvm.functions.Function1<ResumeFilterCategory, kotlin.Unit> mOnCategorySelected;
    public final AnchorTextView categoryText;
    protected ResumeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnchorTextView categoryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryText = categoryText;
    }
}
