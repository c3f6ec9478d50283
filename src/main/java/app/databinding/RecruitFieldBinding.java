/*
 * Base binding for one recruit-field item. It holds final references to the name, count and
 * description text views and declares a bindable RecruitField that a subclass applies to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.RecruitField;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class RecruitFieldBinding extends ViewDataBinding {

    @NonNull
    public final AnchorTextView nameText;

    @NonNull
    public final AnchorTextView countText;

    @NonNull
    public final AnchorTextView descText;

    @Bindable
    protected RecruitField recruitField;

    /**
     * The three text views arrive already located by the subclass and are assigned by position.
     */
    protected RecruitFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AnchorTextView nameText, AnchorTextView countText, AnchorTextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.countText = countText;
        this.descText = descText;
    }
}
