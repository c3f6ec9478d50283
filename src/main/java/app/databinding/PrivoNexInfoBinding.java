/*
 * Base binding for a search input layout, holding a bindable PrivoNexInfoViewModel and references
 * to a search label, its container, a divider line, an edit text and a clear icon.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchacademicinfo.PrivoNexInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class PrivoNexInfoBinding extends ViewDataBinding {

    @Bindable
    protected PrivoNexInfoViewModel viewModel;

    public final AppCompatImageView clearIcon;
    public final View divider;
    public final EditText editText;
    public final ConstraintLayout searchLayout;
    public final AnchorTextView searchText;

    protected PrivoNexInfoBinding(
            Object obj, View view, int localFieldCount,
            AnchorTextView searchTextView, ConstraintLayout constraintLayout,
            View viewLine, EditText searchEditText, AppCompatImageView clearImageView) {
        // Parameters arrive in a different order from the field declarations. searchTextView
        // becomes searchText, constraintLayout becomes searchLayout, viewLine becomes divider,
        // searchEditText becomes editText and clearImageView becomes clearIcon.
        super(obj, view, localFieldCount);
        this.searchText = searchTextView;
        this.searchLayout = constraintLayout;
        this.divider = viewLine;
        this.editText = searchEditText;
        this.clearIcon = clearImageView;
    }
}
