package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import caltenix.ui.MivaVioViewModel;

/**
 * Binding base that shows one summary variable across an icon, an image and five text views.
 */
public abstract class ResumeSummaryBinding extends ViewDataBinding {
	
	@Bindable
    protected MivaVioViewModel summary;
	  public final AppCompatImageView iconView;

    public final AnchorTextView titleText;

    public final AnchorTextView subtitleText;

    public final AnchorTextView dateText;

    public final AnchorTextView periodText;

    public final ImageView imageView;

    public final AnchorTextView descriptionText;

    /**
     * Five arguments share the AnchorTextView type, so their order (title, subtitle, date, period,
     * description) is not checked by the compiler.
     */
    protected ResumeSummaryBinding(final Object bindingComponent, final View root, final int localFieldCount,
								final AppCompatImageView iconView,
								final AnchorTextView titleText,
								final AnchorTextView subtitleText,
								final AnchorTextView dateText,
								final AnchorTextView periodText,
								final ImageView imageView,
								final AnchorTextView descriptionText
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.iconView = iconView;
			this.titleText = titleText;
			this.subtitleText = subtitleText;
			this.dateText = dateText;
			this.periodText = periodText;
			this.imageView = imageView;
			this.descriptionText = descriptionText;
		}


}
