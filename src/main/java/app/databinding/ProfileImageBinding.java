/*
 * Abstract binding for a single ShapeableImageView, with an image URL and two no-argument Kotlin
 * callbacks as bindable properties; the constructor stores only the view and leaves all three
 * properties null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileImageBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView image;

    @Bindable
    protected String imageUrl;

    /**
     * A Kotlin Function0 returning Unit, so it is invoked with no arguments.
     */
    @Bindable
    protected kotlin.jvm.functions.Function0<kotlin.Unit> onImageClick;

    @Bindable
    protected kotlin.jvm.functions.Function0<kotlin.Unit> onRetryClick;

    protected ProfileImageBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ShapeableImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
