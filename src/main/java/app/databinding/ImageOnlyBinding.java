/*
 * Holds a single AppCompatImageView and no bindable variables, so it carries only that view for
 * the layout it is built from.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ImageOnlyBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
