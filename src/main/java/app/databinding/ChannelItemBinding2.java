/*
 * Abstract binding base for a channel list item, holding one text view and a bindable view model
 * for a subclass to bind onto it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

public abstract class ChannelItemBinding2 extends ViewDataBinding {

    @Bindable
    protected ChannelItemViewModel viewModel;

    @NonNull
    public final AnchorTextView text;

    /**
     * Stores the text view found by the subclass; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ChannelItemBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AnchorTextView text) {
        super(bindingComponent, root, localFieldCount);

        this.text = text;
    }
}
