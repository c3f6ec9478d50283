/*
 * Abstract base for a recruit item layout with a divider view, three icons and three text views,
 * plus a bindable GroupedRecruitItemViewModel and a selected flag. The constructor only stores the
 * views a subclass maps.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class RecruitItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final AnchorTextView textFirst;

    @NonNull
    public final AnchorTextView textSecond;

    @NonNull
    public final AnchorTextView textThird;

    @Bindable
    protected GroupedRecruitItemViewModel recruit;

    /**
     * A boxed Boolean, so it can be null as well as true or false, and readers must handle null.
     */
    @Bindable
    protected Boolean isSelected;

    /**
     * Icons and texts are passed positionally, first to third. Same-typed arguments in the wrong
     * order would still compile.
     */
    protected RecruitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, AppCompatImageView iconFirst, AppCompatImageView iconSecond,
            AppCompatImageView iconThird, AnchorTextView textFirst, AnchorTextView textSecond,
            AnchorTextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
