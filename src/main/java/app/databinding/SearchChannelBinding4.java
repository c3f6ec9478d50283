/*
 * Abstract binding base holding one FrameLayout container and two nullable bindable variables, the
 * hosting activity and its view model. The activity is stored as a variable alongside the view
 * model, so layout expressions can reach either one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity;
import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel;

public abstract class SearchChannelBinding4 extends androidx.databinding.ViewDataBinding {
    @Nullable
    @Bindable
    protected SearchChannelActivity activity;
    @NonNull
    public final android.widget.FrameLayout container;
    @Nullable
    @Bindable
    protected SearchChannelActivityViewModel viewModel;

    protected SearchChannelBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
