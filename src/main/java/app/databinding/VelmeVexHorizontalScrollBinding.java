/*
 * Base binding for one chip in a horizontal filter scroll. It holds an arrow icon and a label. It
 * declares three bindable variables, the chip's position, its ChipFilterValue and the shared
 * scroll view model, each set through an abstract setter a subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class VelmeVexHorizontalScrollBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AnchorTextView label;

    /**
     * Boxed Integer, so a chip may carry no position at all.
     */
    @Bindable
    protected Integer position;
    @Bindable
    protected ChipFilterValue filterValue;
    @Bindable
    protected VelmeVexHorizontalScrollViewModel scrollViewModel;

    protected VelmeVexHorizontalScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView arrowIcon, AnchorTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.label = label;
    }
    /**
     * Implementations receive null when no position is set and must handle it.
     */
    public abstract void setPosition(@Nullable Integer Position);
    public abstract void setFilterValue(@Nullable ChipFilterValue FilterValue);
    /**
     * The same scroll view model is expected to be shared by every chip, while position and
     * filterValue differ per chip.
     */
    public abstract void setScrollViewModel(@Nullable VelmeVexHorizontalScrollViewModel ScrollViewModel);
}
