/*
 * Holds an icon image view and a text view with no bindable variables. The constructor forwards
 * the component, root and local field count to ViewDataBinding and stores both views, so the
 * binding only gives direct access to them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class IconTextBinding extends ViewDataBinding {
	
	  public final AppCompatImageView iconView;

    public final AnchorTextView textView;

    protected IconTextBinding(final Object bindingComponent, final View root, final int localFieldCount,
								final AppCompatImageView iconView,
								final AnchorTextView textView
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.iconView = iconView;
			this.textView = textView;
		}


}
