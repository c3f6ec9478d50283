/*
 * Gives a recruit card layout typed access to its one icon image and eighteen AnchorTextView
 * children, plus a bindable HomeRecruitViewModel. A concrete binding subclass finds the views,
 * passes them all to this constructor in the listed order and later fills them from the view
 * model. Nothing here reads the fields, so the meaning of each text view rests on the layout and
 * the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeRecruitViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

@SuppressWarnings("unchecked")
public abstract class HomeCardBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AnchorTextView titleText;
    public final AnchorTextView subtitleText;
    public final AnchorTextView dateText;
    public final AnchorTextView companyText;
    public final AnchorTextView locationText;
    public final AnchorTextView salaryText;
    public final AnchorTextView typeText;
    public final AnchorTextView statusText;
    public final AnchorTextView tagText;
    public final AnchorTextView experienceText;
    public final AnchorTextView educationText;
    public final AnchorTextView deadlineText;
    public final AnchorTextView countText;
    public final AnchorTextView applyText;
    public final AnchorTextView shareText;
    public final AnchorTextView saveText;
    public final AnchorTextView reportText;
    public final AnchorTextView detailText;

    @Bindable
    protected HomeRecruitViewModel viewModel;

    /**
     * The argument order must match the field order. Every view is the same AnchorTextView type,
     * so swapping two arguments still compiles and simply shows text in the wrong place.
     */
    protected HomeCardBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatImageView iconImage,
        AnchorTextView titleText,
        AnchorTextView subtitleText,
        AnchorTextView dateText,
        AnchorTextView companyText,
        AnchorTextView locationText,
        AnchorTextView salaryText,
        AnchorTextView typeText,
        AnchorTextView statusText,
        AnchorTextView tagText,
        AnchorTextView experienceText,
        AnchorTextView educationText,
        AnchorTextView deadlineText,
        AnchorTextView countText,
        AnchorTextView applyText,
        AnchorTextView shareText,
        AnchorTextView saveText,
        AnchorTextView reportText,
        AnchorTextView detailText
    ) {
        // Sets up the root view and the observable slot count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.companyText = companyText;
        this.locationText = locationText;
        this.salaryText = salaryText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.experienceText = experienceText;
        this.educationText = educationText;
        this.deadlineText = deadlineText;
        this.countText = countText;
        this.applyText = applyText;
        this.shareText = shareText;
        this.saveText = saveText;
        this.reportText = reportText;
        this.detailText = detailText;
    }
}
