/*
 * Abstract binding for a list row with a divider, icons on both sides and title and subtitle
 * texts, plus two no-argument Kotlin callbacks held as bindable properties. The constructor stores
 * the five views; the callbacks stay null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchResultItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final AnchorTextView titleText;

    @NonNull
    public final AnchorTextView subtitleText;

    /**
     * Both callbacks are Function0 returning Unit, and nothing in this class attaches them to a
     * view.
     */
    @Bindable
    protected kotlin.jvm.functions.Function0<kotlin.Unit> onSearchClick;

    @Bindable
    protected kotlin.jvm.functions.Function0<kotlin.Unit> onCloseClick;

    /**
     * The image and text arguments are positional, so their order decides which becomes left or
     * right, title or subtitle.
     */
    protected SearchResultItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull View divider, @NonNull AppCompatImageView iconLeft,
            @NonNull AppCompatImageView iconRight, @NonNull AnchorTextView titleText,
            @NonNull AnchorTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
