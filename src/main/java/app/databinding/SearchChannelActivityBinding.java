/*
 * Declares a search screen's views (title text, root layout, divider, search EditText, frame
 * container and clear button) and two bindable variables, the view model and the activity. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores the
 * views. setViewModel and setActivity are abstract and accept null, so a subclass decides how each
 * variable reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity;
import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchChannelActivityBinding extends ViewDataBinding {
	
	@Bindable
    protected SearchChannelActivityViewModel viewModel;
	@Bindable
    protected SearchChannelActivity activity;
	  public final AnchorTextView titleText;

    public final ConstraintLayout rootLayout;

    public final View divider;

    public final EditText searchEdit;

    public final FrameLayout frameLayout;

    public final AppCompatImageView clearButton;

    /**
     * Views are matched by position; passing them out of this order binds the wrong view wherever
     * the types allow it.
     */
    protected SearchChannelActivityBinding(final Object bindingComponent, final View root, final int localFieldCount,
								final AnchorTextView titleText,
								final ConstraintLayout rootLayout,
								final View divider,
								final EditText searchEdit,
								final FrameLayout frameLayout,
								final AppCompatImageView clearButton
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.titleText = titleText;
			this.rootLayout = rootLayout;
			this.divider = divider;
			this.searchEdit = searchEdit;
			this.frameLayout = frameLayout;
			this.clearButton = clearButton;
		}

	/**
	 * The annotation allows null; what the views show in that case depends on the implementing
	 * subclass.
	 */
	public abstract void setViewModel(@Nullable SearchChannelActivityViewModel model);
	public abstract void setActivity(@Nullable SearchChannelActivity activity);

}
