/*
 * Base binding for a search header. It holds a close icon, a divider, an item list and a title
 * text view, and declares a CalendarDateViewModel as its bindable itemViewModel. A subclass
 * locates the views and applies the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule.CalendarDateViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AnchorTextView titleText;

    @Bindable
    protected CalendarDateViewModel itemViewModel;

    /**
     * The four views are assigned by position, so their order must match the subclass call.
     */
    protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView closeIcon, View divider, RecyclerView itemList, AnchorTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
