/*
 * Adds no views or variables to ViewDataBinding; its constructor only forwards the component, root
 * view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBaseBinding extends ViewDataBinding {
	

    protected PlainBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
		) {
			super(bindingComponent, root, localFieldCount
			);
		}


}
