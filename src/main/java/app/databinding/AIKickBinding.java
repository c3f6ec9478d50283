/*
 * Holds the three image views of one layout and a bindable AIKickViewModel variable for the data
 * binding library. The class is abstract, so a concrete subclass must call the protected
 * constructor, which passes the binding component, root view and observable-field count up to
 * ViewDataBinding before storing the icons.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class AIKickBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;
    @Bindable
    protected com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel mAIKickViewModel;

    protected AIKickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView firstIcon
        , androidx.appcompat.widget.AppCompatImageView secondIcon
        , androidx.appcompat.widget.AppCompatImageView thirdIcon
    ) {
        // The superclass must be built first; the final icon fields can then be assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}
