/*
 * Holds one image view and a bindable BannerImage. The constructor forwards the component, root
 * and local field count to ViewDataBinding and stores the view; no setter is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.BannerImage;

public abstract class BannerImageBinding extends ViewDataBinding {
	
	@Bindable
    protected BannerImage banner;
	  public final AppCompatImageView imageView;

    protected BannerImageBinding(final Object bindingComponent, final View root, final int localFieldCount,
								final AppCompatImageView imageView
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.imageView = imageView;
		}


}
