/*
 * Abstract ViewDataBinding for one layout that exposes seven views and declares five @Bindable
 * variables: an item view model, a click callback, a checked callback, a position and a highlight
 * flag. The constructor only stores the views and hands the rest to ViewDataBinding, and subclass
 * code fills in the variables.
 */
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

public abstract class FilterOptionBinding extends ViewDataBinding {
    /**
     * Typed as plain View, unlike the three image icons, so only View methods are reachable on it
     * without a cast.
     */
    @NonNull
    public final View leftIcon;
    @NonNull
    public final AppCompatImageView companyLogo;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final AnchorTextView tvCompanyName;
    @NonNull
    public final AnchorTextView tvJobTitle;
    @NonNull
    public final AnchorTextView tvDeadline;
    @Bindable
    protected MivaVioItemViewModel mViewModel;
    /**
     * Kotlin function types as seen from Java: this one is called with invoke(Integer) and the
     * checked one with invoke(Integer, Boolean), and both return Unit.
     */
    @Bindable
    protected Function1<Integer, Unit> mClickCallback;
    @Bindable
    protected Function2<Integer, Boolean, Unit> mCheckedCallback;
    /**
     * mPosition and mHighlighted are boxed types, so while unset they are null rather than 0 or
     * false.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected Boolean mHighlighted;
    protected FilterOptionBinding(@NonNull java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull View leftIcon, @NonNull AppCompatImageView companyLogo,
            @NonNull AppCompatImageView rightIcon, @NonNull AppCompatImageView checkIcon,
            @NonNull AnchorTextView tvCompanyName, @NonNull AnchorTextView tvJobTitle, @NonNull AnchorTextView tvDeadline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.companyLogo = companyLogo;
        this.rightIcon = rightIcon;
        this.checkIcon = checkIcon;
        this.tvCompanyName = tvCompanyName;
        this.tvJobTitle = tvJobTitle;
        this.tvDeadline = tvDeadline;
    }
}
