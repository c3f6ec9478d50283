/*
 * Holds an icon view and a text view with three bindable variables: the text, a no-argument click
 * callback and a selected flag. The constructor stores the views, and the three setters are
 * abstract, so a subclass decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ClickableTextBinding extends ViewDataBinding {
	
	@Bindable
    protected String text;
	@Bindable
    protected kotlin.jvm.functions.Function0<Unit> onClickAction;
	/**
	 * A boxed Boolean, so the flag can be null as well as true or false.
	 */
	@Bindable
    protected Boolean selected;
	  public final AppCompatImageView iconView;

    public final AnchorTextView textView;

    protected ClickableTextBinding(final Object bindingComponent, final View root, final int localFieldCount,
								final AppCompatImageView iconView,
								final AnchorTextView textView
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.iconView = iconView;
			this.textView = textView;
		}

	public abstract void setSelected(Boolean selected);

	public abstract void setOnClickAction(kotlin.jvm.functions.Function0<Unit> onClickAction);

	public abstract void setText(String text);

}
