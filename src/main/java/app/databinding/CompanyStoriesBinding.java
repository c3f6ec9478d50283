/*
 * Declares the storiesList RecyclerView and the moreText view for a layout that binds a title, a
 * CompanyStoriesListAdapter and a no-argument action; a concrete subclass applies these values to
 * the views.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.home.adapter.CompanyStoriesListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("RestrictedApi")
public abstract class CompanyStoriesBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected String title;
    @Bindable protected CompanyStoriesListAdapter adapter;
    /**
     * action is a Kotlin Function0 returning Unit, so callers pass a callback that takes no
     * arguments and returns nothing useful.
     */
    @Bindable protected Function0<Unit> action;

    // constructor
    protected CompanyStoriesBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView storiesList,
            AnchorTextView moreText
    ) {
        // Java requires the super call first, so the view fields are assigned only after
        // ViewDataBinding is set up.
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        // constructor binding
        this.storiesList = storiesList;
        this.moreText = moreText;
    }


    // views
    public final RecyclerView storiesList;
    public final AnchorTextView moreText;

}
