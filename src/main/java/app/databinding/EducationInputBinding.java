/*
 * Holds four ViewStubProxy sections (header, body, footer and empty) plus three bindable
 * variables: the dialog activity, its view model and a search list adapter. The constructor
 * forwards to ViewDataBinding and stores each proxy.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.caldetix.jasoseol.features.educationinput.EducationInputDialogActivity;
import com.caldetix.jasoseol.features.educationinput.EducationInputViewModel;
import com.caldetix.jasoseol.features.educationinput.adapter.SearchUniversityAndMajorListAdapter;

public abstract class EducationInputBinding extends ViewDataBinding {
	
	@Bindable
    protected EducationInputDialogActivity activity;
	@Bindable
    protected EducationInputViewModel viewModel;
	@Bindable
    protected SearchUniversityAndMajorListAdapter adapter;
	  /**
	   * A ViewStubProxy lets the binding hold a ViewStub section before it is inflated and reach
	   * the inflated view or binding afterwards.
	   */
	  public final ViewStubProxy bodyStub;
    public final ViewStubProxy emptyStub;
    public final ViewStubProxy footerStub;
    public final ViewStubProxy headerStub;

    /**
     * Parameters come in header, body, footer, empty order, while the fields are assigned in a
     * different order. All four share one type, so an argument passed out of order compiles and
     * silently swaps sections.
     */
    protected EducationInputBinding(final Object bindingComponent, final View root, final int localFieldCount,
								ViewStubProxy headerStub,
								ViewStubProxy bodyStub,
								ViewStubProxy footerStub,
								ViewStubProxy emptyStub
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.bodyStub = bodyStub;
			this.emptyStub = emptyStub;
			this.footerStub = footerStub;
			this.headerStub = headerStub;
		}


}
