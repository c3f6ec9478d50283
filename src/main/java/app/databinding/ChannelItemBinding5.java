/*
 * Abstract binding for a list item with a divider, an icon and two texts, observing one
 * ChannelItemViewModel; the concrete binding passes the four views to the constructor, which
 * stores them in public final fields for direct access.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

public abstract class ChannelItemBinding5 extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AnchorTextView titleText;

    @NonNull
    public final AnchorTextView descriptionText;

    @Bindable
    protected ChannelItemViewModel viewModel;

    protected ChannelItemBinding5(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull View divider, @NonNull AppCompatImageView icon,
            @NonNull AnchorTextView titleText, @NonNull AnchorTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
