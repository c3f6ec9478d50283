/*
 * Keeps final references to a layout's action button, left and right images and label text, each
 * assigned once in the constructor so callers reach them without view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final ImageView leftImage;

    public final AnchorTextView labelText;

    public final ImageView rightImage;

    /**
     * Arguments are matched by position, and rightImage comes before labelText here, unlike the
     * field order.
     */
    protected ButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MaterialButton actionButton, ImageView leftImage, ImageView rightImage, AnchorTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.labelText = labelText;
    }
}
