/*
 * Abstract binding base for a screen built from two nested bindings, a header and a filter layout,
 * over a FrameLayout container. Three independent nullable bindable variables, a calendar view
 * model, a day-list adapter and a filter view model, are stored here for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.main.recruit.caltenix.CalteNixViewModel;
import com.caldetix.jasoseol.features.main.recruit.caltenix.adapter.BottomDayEmploymentListAdapter;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;

public abstract class CalteNixBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * The header and filter fields are themselves bindings, so their views are reached through
     * them rather than through this class.
     */
    @NonNull
    public final app.databinding.CalteNixFilterBinding headerLayout;
    @NonNull
    public final app.databinding.CalteNixBinding4 filterLayout;
    @NonNull
    public final android.widget.FrameLayout container;
    @Nullable
    @Bindable
    protected CalteNixViewModel calendarViewModel;
    @Nullable
    @Bindable
    protected BottomDayEmploymentListAdapter dayListAdapter;
    @Nullable
    @Bindable
    protected VelmeVexHorizontalScrollViewModel filterViewModel;

    protected CalteNixBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.CalteNixFilterBinding headerLayout
        , app.databinding.CalteNixBinding4 filterLayout
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.filterLayout = filterLayout;
        this.container = container;
    }
}
