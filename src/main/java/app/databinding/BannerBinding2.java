/*
 * Abstract binding base that carries only one bindable banner image variable for a subclass to
 * bind; it holds no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.BannerImage;

public abstract class BannerBinding2 extends ViewDataBinding {
    @Bindable
    protected BannerImage bannerImage;

    protected BannerBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
