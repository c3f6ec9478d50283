/*
 * Holds the views of a survey screen bound to an EducationSurveyViewModel and an
 * IneligibleReasonListAdapter: a submit button, an overlay view, a scroll view, a toolbar, a title
 * and three view stubs. The stubs are wrapped in ViewStubProxy, so each stub's layout is inflated
 * only when it is requested, and the proxy stands in for it until then.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.caldetix.jasoseol.features.survey.EducationSurveyViewModel;
import com.caldetix.jasoseol.features.survey.adapter.IneligibleReasonListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

@SuppressLint("RestrictedApi")
public abstract class EducationSurveyBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected EducationSurveyViewModel viewModel;
    @Bindable protected IneligibleReasonListAdapter adapter;

    // constructor
    protected EducationSurveyBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialButton submitButton,
            View overlayView,
            NestedScrollView scrollView,
            ViewStubProxy ineligibleStub,
            ViewStubProxy reasonStub,
            ViewStubProxy footerStub,
            Toolbar toolbar,
            AnchorTextView titleText
    ) {
        // localFieldCount is the number of observable slots a concrete subclass can register.
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        // constructor binding
        this.submitButton = submitButton;
        this.overlayView = overlayView;
        this.scrollView = scrollView;
        // A ViewStubProxy returns no inflated view or binding until its stub has been inflated, so
        // callers check isInflated or null before use.
        this.ineligibleStub = ineligibleStub;
        this.reasonStub = reasonStub;
        this.footerStub = footerStub;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    // views
    public final MaterialButton submitButton;
    public final View overlayView;
    public final NestedScrollView scrollView;
    public final ViewStubProxy ineligibleStub;
    public final ViewStubProxy reasonStub;
    public final ViewStubProxy footerStub;
    public final Toolbar toolbar;
    public final AnchorTextView titleText;

}
