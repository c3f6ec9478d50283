/*
 * Base binding for a high-school detail card. It keeps final references to a divider, a guideline
 * and nine text views. It declares a bindable SpecHighSchool that subclasses must accept through
 * the abstract setSchool. The subclass locates the views, passes them up by position, and writes
 * the school's values into the text views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.model.SpecHighSchool;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SpecHighSchoolBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AnchorTextView schoolNameText;

    @NonNull
    public final AnchorTextView locationText;

    @NonNull
    public final AnchorTextView typeText;

    @NonNull
    public final AnchorTextView foundedText;

    @NonNull
    public final AnchorTextView studentText;

    @NonNull
    public final AnchorTextView gradeText;

    @NonNull
    public final AnchorTextView addressText;

    @NonNull
    public final AnchorTextView phoneText;

    @NonNull
    public final AnchorTextView websiteText;

    @Bindable
    protected SpecHighSchool school;

    /**
     * Nine of the eleven views are text views of the same type and are assigned by position. A
     * mismatched order in the subclass call would compile but show values in the wrong places.
     */
    protected SpecHighSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider, Guideline guideline, AnchorTextView schoolNameText, AnchorTextView locationText, AnchorTextView typeText, AnchorTextView foundedText, AnchorTextView studentText, AnchorTextView gradeText, AnchorTextView addressText, AnchorTextView phoneText, AnchorTextView websiteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.guideline = guideline;
        this.schoolNameText = schoolNameText;
        this.locationText = locationText;
        this.typeText = typeText;
        this.foundedText = foundedText;
        this.studentText = studentText;
        this.gradeText = gradeText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.websiteText = websiteText;
    }
    /**
     * Every subclass must implement this setter. It may receive null, so implementations have to
     * bind an empty school without failing.
     */
    public abstract void setSchool(@Nullable SpecHighSchool School);
}
