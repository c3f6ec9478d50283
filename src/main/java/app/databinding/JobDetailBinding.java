/*
 * Base binding for a job detail layout. It holds a bindable detailState of type LanguageItem and
 * public references to a center guideline and eight text views, all set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import app.channel.state.LanguageItem;

public abstract class JobDetailBinding extends ViewDataBinding {
    @Bindable protected LanguageItem detailState;
    public final AnchorTextView careerText;
    public final AnchorTextView deadlineText;
    public final Guideline centerLine;
    public final AnchorTextView location;
    public final AnchorTextView organization;
    public final AnchorTextView salaryText;
    public final AnchorTextView titleText;
    public final AnchorTextView educationText;
    public final AnchorTextView occupationText;

    protected JobDetailBinding(
            Object obj, View view, int localFieldCount, Guideline centerLine,
            AnchorTextView titleText, AnchorTextView organizationText, AnchorTextView salaryText,
            AnchorTextView locationText, AnchorTextView deadlineText,
            AnchorTextView experienceText, AnchorTextView educationText,
            AnchorTextView occupationText) {
        // Some parameter names differ from their fields. organizationText is stored as
        // organization, locationText as location and experienceText as careerText; the rest keep
        // their names.
        super(obj, view, localFieldCount);
        this.centerLine = centerLine;
        this.titleText = titleText;
        this.organization = organizationText;
        this.salaryText = salaryText;
        this.location = locationText;
        this.deadlineText = deadlineText;
        this.careerText = experienceText;
        this.educationText = educationText;
        this.occupationText = occupationText;
    }

}
