/*
 * Declares a screen's views (app bar, toolbar, two recycler lists, two buttons, text views, images
 * and a bottom layout) and four bindable variables: a ConcatAdapter, the fragment, the view model
 * and a filter adapter. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores each view in the field of the same name. No setters or binding
 * logic appear here, so a subclass decides how the variables reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.resumelist.ResumeListFragment;
import com.caldetix.jasoseol.features.main.resumelist.ResumeListViewModel;
import com.caldetix.jasoseol.features.main.resumelist.listadapter.ResumeCategoryFilterListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ResumeListBinding extends ViewDataBinding {
	
	/**
	 * ConcatAdapter joins several RecyclerView adapters into one sequential list, so a single
	 * recycler can show sections that come from different adapters.
	 */
	@Bindable
    protected ConcatAdapter concatAdapter;
	@Bindable
    protected ResumeListFragment fragment;
	@Bindable
    protected ResumeListViewModel viewModel;
	@Bindable
    protected ResumeCategoryFilterListAdapter filterAdapter;
	  public final AppBarLayout appBar;
    public final MaterialButton leftButton;

    public final MaterialButton rightButton;

    public final ConstraintLayout rootLayout;

    public final LinearLayout bottomLayout;
    public final View divider;

    public final AppCompatImageView backButton;

    public final AppCompatImageView settingsButton;

    public final ImageView profileImage;

    public final RecyclerView listRecycler;

    public final RecyclerView filterRecycler;

    public final Toolbar toolbar;

    public final AnchorTextView titleText;

    public final AnchorTextView emptyText;
    public final AnchorTextView subtitleText;
    public final AnchorTextView countText;

    /**
     * Arguments are matched by position. Swapping two of the same type, such as the two
     * RecyclerViews, the two MaterialButtons or the four AnchorTextViews, compiles and binds the
     * wrong view.
     */
    protected ResumeListBinding(final Object bindingComponent, final View root, final int localFieldCount,
								final AppBarLayout appBar,
								final MaterialButton leftButton,
								final MaterialButton rightButton,
								final ConstraintLayout rootLayout,
								final LinearLayout bottomLayout,
								final View divider,
								final AppCompatImageView backButton,
								final AppCompatImageView settingsButton,
								final ImageView profileImage,
								final RecyclerView listRecycler,
								final RecyclerView filterRecycler,
								final Toolbar toolbar,
								final AnchorTextView titleText,
								final AnchorTextView emptyText,
								final AnchorTextView subtitleText,
								final AnchorTextView countText
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.appBar = appBar;
			this.leftButton = leftButton;
			this.rightButton = rightButton;
			this.rootLayout = rootLayout;
			this.bottomLayout = bottomLayout;
			this.divider = divider;
			this.backButton = backButton;
			this.settingsButton = settingsButton;
			this.profileImage = profileImage;
			this.listRecycler = listRecycler;
			this.filterRecycler = filterRecycler;
			this.toolbar = toolbar;
			this.titleText = titleText;
			this.emptyText = emptyText;
			this.subtitleText = subtitleText;
			this.countText = countText;
		}


}
