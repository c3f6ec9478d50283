/*
 * Holds one bindable MivaVioViewModel and seven views: an AppCompatImageView, an ImageView named
 * ticket and five AnchorTextViews, two of them named mboundView2 and mboundView5. The constructor
 * passes the component, root and local field count to ViewDataBinding and stores each view
 * argument in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import caltenix.ui.MivaVioViewModel;

public abstract class ResumeSummaryBinding extends ViewDataBinding {
	
	@Bindable
    protected MivaVioViewModel mViewModel;
	  public final AppCompatImageView cinemaImage;

    public final AnchorTextView mboundView2;

    public final AnchorTextView mboundView5;

    public final AnchorTextView movieTitle;

    public final AnchorTextView releaseDate;

    public final ImageView ticket;

    public final AnchorTextView rating;

    /**
     * Five parameters are AnchorTextViews, and AppCompatImageView is also an ImageView, so an
     * argument passed in the wrong position still compiles.
     */
    protected ResumeSummaryBinding(final Object bindingComponent, final View root, final int localFieldCount,
								final AppCompatImageView cinemaImage,
								final AnchorTextView mboundView2,
								final AnchorTextView mboundView5,
								final AnchorTextView movieTitle,
								final AnchorTextView releaseDate,
								final ImageView ticket,
								final AnchorTextView rating
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.cinemaImage = cinemaImage;
			this.mboundView2 = mboundView2;
			this.mboundView5 = mboundView5;
			this.movieTitle = movieTitle;
			this.releaseDate = releaseDate;
			this.ticket = ticket;
			this.rating = rating;
		}


}
