/*
 * Holds one icon image view for a layout bound to a ResumeQuestionIndicator; a concrete subclass
 * supplies the bindings that use the indicator.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.resume.model.ResumeQuestionIndicator;

@SuppressLint("RestrictedApi")
public abstract class ResumeQuestionBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected ResumeQuestionIndicator indicator;

    // constructor
    protected ResumeQuestionBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView iconImage
    ) {
        // Passes the observable-slot count through; the icon view is stored only after super
        // returns.
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        // constructor binding
        this.iconImage = iconImage;
    }

    // views
    public final AppCompatImageView iconImage;

}
