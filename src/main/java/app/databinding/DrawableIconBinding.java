/*
 * Holds no view references, only two @Bindable values with no setters here: a nullable Integer
 * badgeCount and a Drawable icon. The constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableIconBinding extends ViewDataBinding {
    @Bindable
    protected Integer badgeCount;

    @Bindable
    protected Drawable icon;

    protected DrawableIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
