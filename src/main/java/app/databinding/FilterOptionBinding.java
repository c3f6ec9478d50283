package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import app.mivavio.item.MivaVioItemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Base binding for a single filter option row. It holds references to the row's views and five
 * bindable variables.
 */
public abstract class FilterOptionBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final AnchorTextView labelView;
    @NonNull
    public final AnchorTextView valueView;
    @NonNull
    public final AnchorTextView hintView;
    @Bindable
    protected MivaVioItemViewModel option;
    @Bindable
    protected Function1<Integer, Unit> onSelected;
    @Bindable
    protected Function2<Integer, Boolean, Unit> onToggle;
    /**
     * selectedIndex and selected are boxed types, so while unset they are null rather than 0 or
     * false.
     */
    @Bindable
    protected Integer selectedIndex;
    @Bindable
    protected Boolean selected;
    /**
     * Every view argument is stored unchanged. _localFieldCount goes straight to ViewDataBinding.
     */
    protected FilterOptionBinding(@NonNull java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull View dividerView, @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon, @NonNull AppCompatImageView checkIcon,
            @NonNull AnchorTextView labelView, @NonNull AnchorTextView valueView, @NonNull AnchorTextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.checkIcon = checkIcon;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
    }
}
